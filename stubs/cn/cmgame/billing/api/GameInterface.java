/*
 * Stand-in for the carrier billing SDK: no billing service is reached here, and every purchase is
 * answered unpaid.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;

public class GameInterface {

    /** The result code of every purchase: 2, unpaid. Nothing here sets it. */
    private static int payResult = 2;
    private static Activity activity;

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    public static void initializeApp(Activity activity) {
        GameInterface.activity = activity;
    }

    public static void doBilling(Context context, boolean showUi, boolean repeated, String billingIndex,
            String cpParam, IPayCallback callback) {
        callback.onResult(payResult, billingIndex, null);
    }

    public static void exit(Context context, GameExitCallback callback) {
        new AlertDialog.Builder(context)
                .setMessage("确认退出游戏?")
                .setPositiveButton("确认", (dialog, which) -> callback.onConfirmExit())
                .setNegativeButton("取消", (dialog, which) -> callback.onCancelExit())
                .show();
    }

    public static boolean isMusicEnabled() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        return audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }
}
