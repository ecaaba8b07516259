/*
 * Hosts a Cocos2d-x game in an Android activity and connects it to the GameInterface billing and
 * exit SDK. onCreate stores the activity in the static instance field. The static methods, the
 * billing callback and the handler's toasts all read that field, so they are only valid after
 * onCreate has run. A billing result travels from the pay callback to the static handler as
 * message code 1 or 2. The handler then calls the native success or failure callback and shows a
 * toast.
 */
package com.vallaria.panda1;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Quanminyingjiu extends Cocos2dxActivity {

    static {
        // Runs once when the class loads, so the native library is present before any native
        // method here is called.
        System.loadLibrary("cocos2dcpp");
    }
    static Quanminyingjiu instance = null;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        instance = this;
        // The field is set before GameInterface is initialized because that call, doBilling and
        // exit all receive it.
        GameInterface.initializeApp( instance );

    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView( this );
         // Requests 5-6-5 RGB colour with no alpha, a 16-bit depth buffer and an 8-bit stencil
         // buffer.
         glSurfaceView.setEGLConfigChooser( 5, 6, 5, 0, 16, 8 );
        return glSurfaceView;
    }

    public native static void exite();
    public static void messageCharge(String billingIndex) {
        System.out.println("-----messageCharge，billingIndex=" + billingIndex);
        GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
            @Override
            public void onResult(int resultCode, String s, Object obj) {
                // Only code 1 counts as success; code 2 and every other code are reported to the
                // game as failure.
                switch (resultCode) {
                    case 1:
                        // 支付成功处理
                        handler.sendEmptyMessage(1);
                        break;
                    case 2:
                        // 支付失败处理
                        handler.sendEmptyMessage(2);
                        break;
                    default:
                        handler.sendEmptyMessage(2);
                        break;
                }
            }
        };
        //billingIndex为计费代码，payCallback为购买结果回调接口
        GameInterface.doBilling(instance, true, true, billingIndex, null, payCallback);


    }

    //SMS支付成功的回调函数
    public static native void nativeSMSTrueCallback();
    //SMS支付失败的回调函数
    public native static void nativeSMSFalseCallback();


    public static void exitGame() {
        // Confirming ends the whole process with System.exit(0), while cancelling does nothing and
        // the game keeps running.
        GameInterface.exit(instance, new GameInterface.GameExitCallback() {
            @Override
            public void onConfirmExit() {
                // 确认退出游戏
                System.exit(0);
            }

            @Override
            public void onCancelExit() {
                // 取消退出游戏
            }
        });
    }


    public static Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            // Any message code other than 1 is handled as a failed payment.
            if (msg.what == 1) {
                nativeSMSTrueCallback();
                Toast.makeText(instance, "支付成功!", Toast.LENGTH_LONG).show();
            }
            else {
                nativeSMSFalseCallback();
                Toast.makeText(instance, "支付失败!", Toast.LENGTH_LONG).show();
                System.out.println("--------suc33333333");
            }
        }
    };
    /**
     * The argument is not used; the result comes only from GameInterface.isMusicEnabled().
     */
    public static boolean isOpenMusic(String out) {
        System.out.println("messageCharge222222");
        if (GameInterface.isMusicEnabled()) {
            return true;
        }
        return false;
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
