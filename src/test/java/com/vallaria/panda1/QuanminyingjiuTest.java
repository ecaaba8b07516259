/*
 * Runs the Quanminyingjiu activity under Robolectric, with the billing SDK and cocos2d-x engine
 * replaced by stub classes, and checks launch, purchase results, exit and music. Each test gets a
 * freshly built activity from launch(). The static purchase and exit calls are driven directly,
 * and the main looper is drained before the resulting toast or dialog is checked.
 * paidPurchaseReportsSuccess changes the stub's static payResult and restores it, because static
 * state outlives a single test.
 */
package com.vallaria.panda1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.ViewGroup;

import cn.cmgame.billing.api.GameInterface;

import java.lang.reflect.Field;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuanminyingjiuTest {

    private Quanminyingjiu game;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume, so its content view exists
        // before any test runs.
        game = Robolectric.buildActivity(Quanminyingjiu.class).setup().get();
    }

    @Test
    public void launchShowsTheGameView() {
        // Checks that the manifest's launcher entry for the package names this activity.
        Intent launcher = game.getPackageManager().getLaunchIntentForPackage(game.getPackageName());
        assertEquals(Quanminyingjiu.class.getName(), launcher.getComponent().getClassName());
        ViewGroup content = game.findViewById(android.R.id.content);
        // Child 0 is the view the stub activity passed straight to setContentView.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertSame(game, Quanminyingjiu.instance);
    }

    @Test
    public void unpaidPurchaseReportsFailure() {
        Quanminyingjiu.messageCharge("001");
        // Runs the work queued on the main looper, so a toast posted there exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付失败!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidPurchaseReportsSuccess() throws Exception {
        // payResult is private and static in the stub, so it is set by reflection with a null
        // target; 1 makes doBilling report the purchase as paid.
        Field payResult = GameInterface.class.getDeclaredField("payResult");
        payResult.setAccessible(true);
        payResult.setInt(null, 1);
        try {
            Quanminyingjiu.messageCharge("001");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("支付成功!", ShadowToast.getTextOfLatestToast());
        } finally {
            // Puts back 2, the stub's unpaid value, so later tests in the same run still get
            // failures.
            payResult.setInt(null, 2);
        }
    }

    @Test
    public void cancelledExitKeepsTheGameRunning() {
        Quanminyingjiu.exitGame();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // In the stub's dialog the negative button calls onCancelExit.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
    }

    @Test
    public void musicFollowsTheRinger() {
        AudioManager audio = game.getSystemService(AudioManager.class);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        // The stub's isMusicEnabled is true only for RINGER_MODE_NORMAL, so normal gives true and
        // silent gives false.
        assertTrue(Quanminyingjiu.isOpenMusic(""));
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        assertFalse(Quanminyingjiu.isOpenMusic(""));
    }
}
