/*
 * Adds nothing; all its behavior comes from the inherited callback activity.
 */
package uni.UNI19F118D.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
