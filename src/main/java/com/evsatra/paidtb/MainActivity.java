package com.evsatra.paidtb;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends Activity {
    private static final String DOCUMENTS_AUTHORITY = "com.android.externalstorage.documents";
    private static final String STORAGE_ROOT = "/storage/emulated/0/";
    private static final int REQUEST_FOLDER = 1;

    AlertDialog.Builder dialog;
    String pathOut;
    final Titanic titanic = new Titanic();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        dialog = new AlertDialog.Builder(this);
        findViewById(R.id.button).setOnClickListener(new FreeFireDialogListener(this));
        titanic.start(findViewById(R.id.title));
    }

    void _sticky_dialog(AlertDialog.Builder _dialog, boolean _sticky) {
        _dialog.setCancelable(!_sticky);
    }

    Uri pathToUri(String path) {
        return DocumentsContract.buildDocumentUri(DOCUMENTS_AUTHORITY, documentId(path));
    }

    Uri pathToRealUri(String path) {
        return DocumentsContract.buildTreeDocumentUri(DOCUMENTS_AUTHORITY, documentId(path));
    }

    private static String documentId(String path) {
        String relative = path.substring(STORAGE_ROOT.length());
        if (relative.endsWith("/")) {
            relative = relative.substring(0, relative.length() - 1);
        }
        return "primary:" + relative;
    }

    boolean checkPermission(Uri uri) {
        for (UriPermission permission : getContentResolver().getPersistedUriPermissions()) {
            if (permission.getUri().equals(uri) && permission.isReadPermission() && permission.isWritePermission()) {
                return true;
            }
        }
        return false;
    }

    void askPermission(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        startActivityForResult(intent, REQUEST_FOLDER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FOLDER && resultCode == RESULT_OK && data != null && data.getData() != null) {
            getContentResolver().takePersistableUriPermission(data.getData(),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    void copyAssetFolder(String assetFolder, String path) {
        Uri tree = pathToRealUri(path);
        String folderId = DocumentsContract.getTreeDocumentId(tree);
        try {
            Map<String, Uri> existing = new HashMap<>();
            try (Cursor children = getContentResolver().query(
                    DocumentsContract.buildChildDocumentsUriUsingTree(tree, folderId),
                    new String[] {DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME},
                    null, null, null, null)) {
                while (children.moveToNext()) {
                    existing.put(children.getString(1), DocumentsContract.buildDocumentUriUsingTree(tree, children.getString(0)));
                }
            }
            for (String name : getAssets().list(assetFolder)) {
                Uri file = existing.get(name);
                if (file == null) {
                    file = DocumentsContract.createDocument(getContentResolver(),
                            DocumentsContract.buildDocumentUriUsingTree(tree, folderId), "application/octet-stream", name);
                }
                try (InputStream in = getAssets().open(assetFolder + "/" + name);
                     OutputStream out = getContentResolver().openOutputStream(file, "wt")) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            Log.e("MainActivity", "copying " + assetFolder + " to " + path + " failed", e);
        }
    }

    static class Titanic {
        AnimatorSet animatorSet;
        Animator.AnimatorListener animatorListener;

        void start(final TitanicTextView textView) {
            final Runnable task = new TitanicAnimationTask(this, textView);
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    task.run();
                }
            });
        }
    }

    public static class TitanicTextView extends TextView {
        private static final int WATER_COLOR = 0xFF1E88E5;
        private final Matrix shaderMatrix = new Matrix();
        private Shader shader;
        private float maskX;
        private float maskY;
        boolean sinking;

        public TitanicTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public float getMaskX() {
            return maskX;
        }

        public void setMaskX(float maskX) {
            this.maskX = maskX;
            invalidate();
        }

        public float getMaskY() {
            return maskY;
        }

        public void setMaskY(float maskY) {
            this.maskY = maskY;
            invalidate();
        }

        public void setSinking(boolean sinking) {
            this.sinking = sinking;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            int dry = getCurrentTextColor();
            // The lower half is water; moving the shader by maskY raises and lowers its level.
            shader = new LinearGradient(0, 0, 0, h, new int[] {dry, dry, WATER_COLOR, WATER_COLOR},
                    new float[] {0f, 0.5f, 0.5f, 1f}, Shader.TileMode.CLAMP);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (sinking && shader != null) {
                shaderMatrix.setTranslate(maskX, maskY);
                shader.setLocalMatrix(shaderMatrix);
                getPaint().setShader(shader);
            } else {
                getPaint().setShader(null);
            }
            super.onDraw(canvas);
        }
    }
}
