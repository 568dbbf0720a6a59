/*
 * Adds nothing; all its behavior comes from the inherited payment callback activity.
 */
package uni.UNI19F118D.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
