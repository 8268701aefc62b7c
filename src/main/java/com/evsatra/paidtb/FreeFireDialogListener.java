package com.evsatra.paidtb;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sdsmdg.tastytoast.TastyToast;
import com.unity3d.ads.UnityAds;

class FreeFireDialogListener implements View.OnClickListener {
        final MainActivity activity;
        FreeFireDialogListener(MainActivity activity)
        {
            this.activity=activity;
        }
        @Override
        public void onClick(View _view) {
            UnityAds.show(activity, "Interstitial_Android");
            activity._sticky_dialog(activity.dialog, false);
            activity.dialog.setIcon(R.drawable.mylogo);
            activity.dialog.setTitle("Twister 420");
            activity.dialog.setMessage("Please Select Your Gamer Version Free Fire & Free Fire Max");
            activity.dialog.setPositiveButton("FREE FIRE", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface _dialog, int _which) {
                    activity._sticky_dialog(activity.dialog, true);
                    final boolean[] _touch = {true};
                    // Overlay window type depends on the platform version
                    final int _windowType;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        _windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    } else {
                        _windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    }
                    final WindowManager.LayoutParams _param = new WindowManager.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            _windowType,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                            PixelFormat.TRANSLUCENT);
                    final View _view = activity.getLayoutInflater().inflate(R.layout.floating, null);
                    _param.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    final WindowManager _wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
                    final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
                    final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
                    final Button button1 = (Button) _view.findViewById(R.id.button1);
                    final ImageView img1 = (ImageView) _view.findViewById(R.id.img1);
                    final Button button2 = (Button) _view.findViewById(R.id.button2);
                    final Button button3 = (Button) _view.findViewById(R.id.button3);
                    final Button button4 = (Button) _view.findViewById(R.id.button4);
                    final Button button5 = (Button) _view.findViewById(R.id.button5);
                    final Button button6 = (Button) _view.findViewById(R.id.button6);
                    final Button button7 = (Button) _view.findViewById(R.id.button7);

                    // Dragging moves the floating window
                    imageview1.setOnTouchListener(new View.OnTouchListener() {
                                                      private int x;
                                                      private int y;

                                                      @Override
                                                      public boolean onTouch(View v, MotionEvent event) {
                                                          switch (event.getAction()) {
                                                              case MotionEvent.ACTION_DOWN:
                                                                  x = (int) event.getRawX();
                                                                  y = (int) event.getRawY();
                                                                  _touch[0] = false;
                                                                  break;

                                                              case MotionEvent.ACTION_UP:
                                                                  x = (int) event.getRawX();
                                                                  y = (int) event.getRawY();
                                                                  break;

                                                              case MotionEvent.ACTION_MOVE:
                                                                  int x1 = (int) event.getRawX();
                                                                  int y1 = (int) event.getRawY();
                                                                  int dx = x1 - x;
                                                                  int dy = y1 - y;
                                                                  x = x1;
                                                                  y = y1;
                                                                  _param.x = _param.x + dx;
                                                                  _param.y = _param.y + dy;
                                                                  _wm.updateViewLayout(_view, _param);
                                                                  _touch[0] = true;
                                                                  break;
                                                          }
                                                          return false;
                                                      }
                                                  }
                    );
                    _param.gravity = Gravity.LEFT | Gravity.TOP;
                    _param.x = 0;
                    _param.y = 0;

                    linear1.setOnTouchListener(new View.OnTouchListener() {
                                                   private int x;
                                                   private int y;

                                                   @Override
                                                   public boolean onTouch(View v, MotionEvent event) {
                                                       switch (event.getAction()) {
                                                           case MotionEvent.ACTION_DOWN:
                                                               x = (int) event.getRawX();
                                                               y = (int) event.getRawY();
                                                               _touch[0] = false;
                                                               break;

                                                           case MotionEvent.ACTION_UP:
                                                               x = (int) event.getRawX();
                                                               y = (int) event.getRawY();
                                                               break;

                                                           case MotionEvent.ACTION_MOVE:
                                                               int x1 = (int) event.getRawX();
                                                               int y1 = (int) event.getRawY();
                                                               int dx = x1 - x;
                                                               int dy = y1 - y;
                                                               x = x1;
                                                               y = y1;
                                                               _param.x = _param.x + dx;
                                                               _param.y = _param.y + dy;
                                                               _wm.updateViewLayout(_view, _param);
                                                               _touch[0] = true;
                                                               break;
                                                       }
                                                       return false;
                                                   }
                                               }
                    );
                    _param.gravity = Gravity.LEFT | Gravity.TOP;
                    _param.x = 0;
                    _param.y = 0;
                    linear1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View _view) {

                        }
                    });
                    linear1.setVisibility(View.GONE);
                    img1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            _wm.removeView(_view);
                        }
                    });
                    button1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View _view) {
                            linear1.setVisibility(View.GONE);
                            imageview1.setVisibility(View.VISIBLE);
                            img1.setVisibility(View.VISIBLE);
                        }
                    });
                    imageview1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View _view) {
                            if (_touch[0]) return; // the finger dragged the window: no click
                            linear1.setVisibility(View.VISIBLE);
                            imageview1.setVisibility(View.GONE);
                            img1.setVisibility(View.GONE);
                        }
                    });

                    linear1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(3, 4, 0xFF00FF00, 0xFF000000));
                    button2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View _view) {
                            activity.pathOut="/storage/emulated/0/Android/data/com.dts.freefireth/files/contentcache/Compulsory/android/gameassetbundles/"+"config/";
                            if (activity.checkPermission(activity.pathToRealUri(activity.pathOut))) {
                                activity.copyAssetFolder("FF", activity.pathOut);
                                TastyToast.makeText(activity.getApplicationContext(), "Active", TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                            }else
                            {
                                activity.askPermission(activity.pathToUri(activity.pathOut));
            }
                        }
                    });
                    button3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View _view) {
                            activity.pathOut="/storage/emulated/0/Android/data/com.dts.freefireth/files/contentcache/Compulsory/android/gameassetbundles/"+"config/";
                            if (activity.checkPermission(activity.pathToRealUri(activity.pathOut))) {
                                activity.copyAssetFolder("FFA", activity.pathOut);
                                TastyToast.makeText(activity.getApplicationContext(), "Active", TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                            }else
                            {
                                activity.askPermission(activity.pathToUri(activity.pathOut));
            }
                        }
                    });
                    button5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View _view) {
                            activity.pathOut="/storage/emulated/0/Android/data/com.dts.freefireth/files/contentcache/Compulsory/android/gameassetbundles/"+"ingame/";
                            if (activity.checkPermission(activity.pathToRealUri(activity.pathOut))) {
                                activity.copyAssetFolder("IN", activity.pathOut);
                                TastyToast.makeText(activity.getApplicationContext(), "Active", TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                            }else
                            {
                                activity.askPermission(activity.pathToUri(activity.pathOut));
            }
                        }
                    });

                    button2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(3, 4, 0xFF00FF00, 0xFF000000));
                    button3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(3, 4, 0xFF00FF00, 0xFF000000));
                    button4.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(3, 4, 0xFF00FF00, 0xFF000000));
                    button5.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(3, 4, 0xFF00FF00, 0xFF000000));
                    button6.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(3, 4, 0xFF00FF00, 0xFF000000));
                    button7.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(3, 4, 0xFF00FF00, 0xFF000000));

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        _wm.addView(_view, _param);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (Settings.canDrawOverlays(activity.getApplicationContext())) {

                                _wm.addView(_view, _param);
                            } else {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(("package:" + activity.getPackageName())));
                                activity.startActivity(intent);
                            }
                        }
                    }

                }
            });
            activity.dialog.setNeutralButton("FREE FIRE MAX", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface _dialog, int _which) {
                    activity._sticky_dialog(activity.dialog, true);
                    final boolean[] _touch = {true};
                    // Overlay window type depends on the platform version
                    final int _windowType;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        _windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    } else {
                        _windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    }
                    final WindowManager.LayoutParams _param = new WindowManager.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            _windowType,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                            PixelFormat.TRANSLUCENT);
                    final View _view = activity.getLayoutInflater().inflate(R.layout.floating, null);
                    _param.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    final WindowManager _wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
                    final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
                    final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
                    final Button button1 = (Button) _view.findViewById(R.id.button1);
                    final ImageView img1 = (ImageView) _view.findViewById(R.id.img1);
                    final Button button2 = (Button) _view.findViewById(R.id.button2);
                    final Button button3 = (Button) _view.findViewById(R.id.button3);
                    final Button button4 = (Button) _view.findViewById(R.id.button4);
                    final Button button5 = (Button) _view.findViewById(R.id.button5);
                    final Button button6 = (Button) _view.findViewById(R.id.button6);
                    final Button button7 = (Button) _view.findViewById(R.id.button7);

                    // Dragging moves the floating window
                    imageview1.setOnTouchListener(new View.OnTouchListener() {
                                                      private int x;
                                                      private int y;

                                                      @Override
                                                      public boolean onTouch(View v, MotionEvent event) {
                                                          switch (event.getAction()) {
                                                              case MotionEvent.ACTION_DOWN:
                                                                  x = (int) event.getRawX();
                                                                  y = (int) event.getRawY();
                                                                  _touch[0] = false;
                                                                  break;

                                                              case MotionEvent.ACTION_UP:
                                                                  x = (int) event.getRawX();
                                                                  y = (int) event.getRawY();
                                                                  break;

                                                              case MotionEvent.ACTION_MOVE:
                                                                  int x1 = (int) event.getRawX();
                                                                  int y1 = (int) event.getRawY();
                                                                  int dx = x1 - x;
                                                                  int dy = y1 - y;
                                                                  x = x1;
                                                                  y = y1;
                                                                  _param.x = _param.x + dx;
                                                                  _param.y = _param.y + dy;
                                                                  _wm.updateViewLayout(_view, _param);
                                                                  _touch[0] = true;
                                                                  break;
                                                          }
                                                          return false;
                                                      }
                                                  }
                    );
                    _param.gravity = Gravity.LEFT | Gravity.TOP;
                    _param.x = 0;
                    _param.y = 0;

                    linear1.setOnTouchListener(new View.OnTouchListener() {
                                                   private int x;
                                                   private int y;

                                                   @Override
                                                   public boolean onTouch(View v, MotionEvent event) {
                                                       switch (event.getAction()) {
                                                           case MotionEvent.ACTION_DOWN:
                                                               x = (int) event.getRawX();
                                                               y = (int) event.getRawY();
                                                               _touch[0] = false;
                                                               break;

                                                           case MotionEvent.ACTION_UP:
                                                               x = (int) event.getRawX();
                                                               y = (int) event.getRawY();
                                                               break;

                                                           case MotionEvent.ACTION_MOVE:
                                                               int x1 = (int) event.getRawX();
                                                               int y1 = (int) event.getRawY();
                                                               int dx = x1 - x;
                                                               int dy = y1 - y;
                                                               x = x1;
                                                               y = y1;
                                                               _param.x = _param.x + dx;
                                                               _param.y = _param.y + dy;
                                                               _wm.updateViewLayout(_view, _param);
                                                               _touch[0] = true;
                                                               break;
                                                       }
                                                       return false;
                                                   }
                                               }
                    );
                    _param.gravity = Gravity.LEFT | Gravity.TOP;
                    _param.x = 0;
                    _param.y = 0;
                    linear1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View _view) {

                        }
                    });
                    linear1.setVisibility(View.GONE);
                    img1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            _wm.removeView(_view);
                        }
                    });
                    button1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View _view) {
                            linear1.setVisibility(View.GONE);
                            imageview1.setVisibility(View.VISIBLE);
                            img1.setVisibility(View.VISIBLE);
                        }
                    });
                    imageview1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View _view) {
                            if (_touch[0]) return; // the finger dragged the window: no click
                            linear1.setVisibility(View.VISIBLE);
                            imageview1.setVisibility(View.GONE);
                            img1.setVisibility(View.GONE);
                        }
                    });

                    linear1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(3, 4, 0xFF00FF00, 0xFF000000));
                    button2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View _view) {
                            activity.pathOut="/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/"+"config/";
                            if (activity.checkPermission(activity.pathToRealUri(activity.pathOut))) {
                                activity.copyAssetFolder("FF", activity.pathOut);
                                TastyToast.makeText(activity.getApplicationContext(), "Active", TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                            }else
                            {
                                activity.askPermission(activity.pathToUri(activity.pathOut));}
                        }
                    });
                    button3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View _view) {
                            activity.pathOut="/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/"+"config/";
                            if (activity.checkPermission(activity.pathToRealUri(activity.pathOut))) {
                                activity.copyAssetFolder("FFA", activity.pathOut);
                                TastyToast.makeText(activity.getApplicationContext(), "Active", TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                            }else
                            {
                                activity.askPermission(activity.pathToUri(activity.pathOut));
            }
                        }
                    });
                    button5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View _view) {
                            activity.pathOut="/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/"+"ingame/";
                            if (activity.checkPermission(activity.pathToRealUri(activity.pathOut))) {
                                activity.copyAssetFolder("IN", activity.pathOut);
                                TastyToast.makeText(activity.getApplicationContext(), "Active", TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
                            }else
                            {
                                activity.askPermission(activity.pathToUri(activity.pathOut));
            }
                        }
                    });

                    button2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(3, 4, 0xFF00FF00, 0xFF000000));
                    button3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(3, 4, 0xFF00FF00, 0xFF000000));
                    button4.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(3, 4, 0xFF00FF00, 0xFF000000));
                    button5.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(3, 4, 0xFF00FF00, 0xFF000000));
                    button6.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(3, 4, 0xFF00FF00, 0xFF000000));
                    button7.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b, int c, int d) { setCornerRadius(a); setStroke(b, c); setColor(d); return this; } }.getIns(3, 4, 0xFF00FF00, 0xFF000000));

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        _wm.addView(_view, _param);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (Settings.canDrawOverlays(activity.getApplicationContext())) {

                                _wm.addView(_view, _param);
                            } else {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(("package:" + activity.getPackageName())));
                                activity.startActivity(intent);
                            }
                        }
                    }

                }
            });
            activity.dialog.create().show();
        }
}
