/*
 * Declares no members, so all of its behaviour comes from the inherited pay callback activity.
 */
package uni.UNI51D0DDD.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
