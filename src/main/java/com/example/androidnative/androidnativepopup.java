/*
 * Shows a native text-input dialog over the Unity activity and returns the typed text to Unity.
 * OnShow stores the initial text and, on the UI thread, closes any open dialog, builds a fresh one
 * with DoInitDialg, shows it and prefills the edit box. The dialog closes in three ways. Confirm
 * sends the text to Unity, cancel clears it, and the layout listener closes the dialog once the
 * soft keyboard has opened and then closed again. mDialog and isCanHide are shared by these paths,
 * and every close path sets mDialog back to null.
 */
package com.example.androidnative;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerNativeActivity;

public class androidnativepopup extends UnityPlayerNativeActivity {

    /**
     * Null whenever no dialog is showing; OnShow checks it to close a previous dialog before
     * building a new one.
     */
    private Dialog mDialog = null;
    /**
     * Holds the prefill text passed to OnShow until the UI-thread runnable copies it into the edit
     * box, then the confirmed text; cancel resets it to empty.
     */
    private String inputStrData = "";
    private EditText et = null;
    private Button confirmbtn = null;
    private Button canelbtn = null;
    View activityRootView = null;
    /**
     * True only after the layout listener has seen the keyboard open, so a layout pass before the
     * keyboard first appears does not close the dialog.
     */
    private boolean isCanHide = false;

    //初始化界面
    private void DoInitDialg()
    {
        mDialog = new Dialog(UnityPlayer.currentActivity, R.style.ime_dialog);
        if(mDialog!=null)
        {
            mDialog.setContentView(R.layout.activity_imepopup);
            // ADJUST_RESIZE makes the dialog window shrink when the keyboard shows, which changes
            // the visible frame that the layout listener measures.
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            //提取界面上的编辑框信息
            et = mDialog.findViewById(R.id.inputtext);
            // NO_EXTRACT_UI stops the input method from replacing the dialog with its own
            // fullscreen edit view, for example in landscape.
            et.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NONE);

            confirmbtn = mDialog.findViewById(R.id.confirmbtn);
            canelbtn = mDialog.findViewById(R.id.canelbtn);

            //绑定确认按钮事件
            confirmbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputStrData = et.getText().toString();

                    //调用unity 中接收返回消息的函数
                    UnityPlayer.UnitySendMessage("GameManager", "OnInputResult", inputStrData);

                    if(mDialog != null){
                        HideKeyboard(et);
                        mDialog.dismiss();
                        mDialog = null;
                    }
                }
            });

            //绑定取消按钮事件
            canelbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel sends nothing to Unity, so the Unity side gets no result for a
                    // cancelled input.
                    inputStrData = "";
                    if(mDialog != null){
                        HideKeyboard(et);
                        mDialog.dismiss();
                        mDialog = null;
                    }
                }
            });

            activityRootView = mDialog.findViewById(R.id.layout_et);

            if(activityRootView != null){
                // 键盘收起后关闭对话框
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        Rect r = new Rect();

                        activityRootView.getWindowVisibleDisplayFrame(r);

                        // Root height minus the bottom of the visible frame is the height the
                        // keyboard covers; with a root of 1920 and a frame bottom of 1100 the
                        // difference is 820, above 200, so the keyboard counts as open.
                        int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;
                        if (heightDiff > 200) {
                            isCanHide = true;
                        } else {
                            if (isCanHide) {
                                isCanHide = false;
                                // When the keyboard closes, the difference falls to 200 or less
                                // and the dialog closes here without sending any result to Unity.
                                mDialog.dismiss();
                                mDialog = null;
                            }
                        }
                    }
                });
            }
        }
    }

    public static void HideKeyboard(View v)
    {
        // Looks up the input method service through the view's context and hides the keyboard for
        // the view's application window, with no flags.
        InputMethodManager imm =  (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive( ))
        {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),0);		//强制隐藏键盘
        }
    }

    public void InitSdk()
    {
        if(mDialog == null)
        {
        }
    }

    //unity调用显示界面函数
    public void OnShow(String strData)
    {
        inputStrData = strData;
        // Unity calls this off the UI thread, so all dialog work is posted to the activity's UI
        // thread.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                // A dialog still open from an earlier call is closed first, so only one input
                // dialog exists at a time.
                if(mDialog!=null) {
                    mDialog.dismiss();
                    mDialog = null;
                }
                DoInitDialg();
                if(mDialog!=null)
                {
                    // Clears the keyboard state left by a previous dialog before the new one's
                    // layout listener starts measuring.
                    isCanHide = false;
                    mDialog.show();
                    if(et!=null)
                    {
                        et.setText(inputStrData);
                        et.setSelection(et.getText().toString().length());          //重置当前光标在文字的最后
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mDialog!=null){
            // Dismissing here keeps the dialog window from outliving the activity.
            mDialog.dismiss();
        }
        mDialog = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
