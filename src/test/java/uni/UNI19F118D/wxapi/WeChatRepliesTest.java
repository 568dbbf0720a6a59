/*
 * Checks that a WeChat reply sent through the OpenSDK's MMessageActV2 reaches the login or pay
 * feature's handler. Each test puts the recording handler into a static field, then builds a
 * response. replyAsWeChat turns that response into a bundle and sends it, and open launches the
 * captured intent under Robolectric. The test then checks what was recorded and that the activity
 * finished.
 */
package uni.UNI19F118D.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;
import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The test plays WeChat: it sends its reply through the OpenSDK, and Android opens the activity. */
@RunWith(RobolectricTestRunner.class)
public class WeChatRepliesTest {
    /**
     * JUnit makes a fresh instance for each test method, so this list starts empty in every test.
     */
    private final List<BaseResp> handedOn = new ArrayList<>();
    private final IWXAPIEventHandler feature = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq req) {
        }

        @Override
        public void onResp(BaseResp resp) {
            handedOn.add(resp);
        }
    };

    /**
     * toBundle writes the response's fields into the bundle; the token entry is added next to
     * them.
     */
    private static Bundle asBundle(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        return bundle;
    }

    /** Starts the activity that the intent names, as Android does. */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Requires an explicit intent, because the class to launch is read from its component
        // name.
        Class<? extends Activity> entry =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through creation, so onCreate runs handleIntent and finish
        // before get() returns it.
        return Robolectric.buildActivity(entry, intent).setup().get();
    }

    private static Activity replyAsWeChat(String entryClass, BaseResp resp) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "uni.UNI19F118D";
        // The suffix is appended to the package, e.g. "uni.UNI19F118D" + ".wxapi.WXEntryActivity".
        args.targetClassName = args.targetPkgName + entryClass;
        args.bundle = asBundle(resp);
        // Under Robolectric the started intent is only recorded, so getNextStartedActivity fetches
        // it and open launches it by hand.
        assertTrue(MMessageActV2.send(app, args));
        return open(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loginReplyReachesTheLoginFeature() throws Exception {
        // The handler field is static and outlives a test, so each test sets it before sending.
        AbsWXCallbackActivity.handler = feature;
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "081xYz";
        resp.state = "login_42";

        Activity activity = replyAsWeChat(".wxapi.WXEntryActivity", resp);

        assertEquals(1, handedOn.size());
        SendAuth.Resp got = (SendAuth.Resp) handedOn.get(0);
        assertEquals(0, got.errCode);
        assertEquals("081xYz", got.code);
        assertEquals("login_42", got.state);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payReplyReachesThePayFeature() throws Exception {
        AbsWXPayCallbackActivity.handler = feature;
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx2026121208";
        resp.extData = "order=7";

        Activity activity = replyAsWeChat(".wxapi.WXPayEntryActivity", resp);

        assertEquals(1, handedOn.size());
        PayResp got = (PayResp) handedOn.get(0);
        // ERR_USER_CANCEL survives the bundle round trip as -2.
        assertEquals(-2, got.errCode);
        assertEquals("wx2026121208", got.prepayId);
        assertEquals("order=7", got.extData);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void intentWithoutWeChatChecksumHandsNothingOn() throws Exception {
        AbsWXPayCallbackActivity.handler = feature;
        // This intent skips send, so it carries the response bundle but nothing that send adds.
        // handleIntent therefore rejects it, and no response reaches the handler, yet onCreate
        // still finishes the activity.
        Intent intent = new Intent()
                .setClassName(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class.getName())
                .putExtras(asBundle(new PayResp()));

        Activity activity = open(intent);

        assertTrue(handedOn.isEmpty());
        assertTrue(activity.isFinishing());
    }
}
