/*
 * Declares no members, so all of its behaviour comes from the inherited callback activity.
 */
package uni.UNI51D0DDD.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
