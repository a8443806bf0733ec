/*
 * Two smoke tests: a launch from the manifest's launcher must land on the splash screen with the
 * agreement dialog, and an API call through CBImpl must get the server's answer back on the main
 * thread.
 */
package com.torroren.himerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.torroren.himerchant.base.BaseBean;
import com.torroren.himerchant.core.guider.SplashActivity;
import com.torroren.himerchant.core.guider.entity.VersionBean;
import com.torroren.himerchant.network.ApiService;
import com.torroren.himerchant.network.CBImpl;

import org.junit.Test;

/** The build's own checks: the app starts from its launcher, and a call reaches the server and lands. */
public class BuildTest extends AppTest {

    @Test
    public void startsAtTheSplashWithItsAgreementDialog() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof SplashActivity);
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "同意"));
    }

    @Test
    public void answerLandsThroughCBImplOnTheMainThread() {
        // Setting the version on the server first makes the expected value come from this test
        // rather than the seed.
        server.state.object("version").addProperty("latestVersion", "2.3.0");
        // One-element arrays hold what the callback writes, since locals captured by the anonymous
        // class must stay effectively final.
        final BaseBean<VersionBean>[] answer = new BaseBean[1];
        final Thread[] thread = new Thread[1];
        ApiService.getApi().doVersionUpDate(1).enqueue(new CBImpl<BaseBean<VersionBean>>() {
            @Override
            protected void success(BaseBean<VersionBean> bean) {
                answer[0] = bean;
                thread[0] = Thread.currentThread();
            }
        });
        waitFor(() -> answer[0] != null);
        assertEquals("0", answer[0].getCode());
        assertEquals("2.3.0", answer[0].getData().getLatestVersion());
        // Proves CBImpl hands the answer over to the main looper rather than running success on
        // the network thread.
        assertEquals(android.os.Looper.getMainLooper().getThread(), thread[0]);
    }
}
