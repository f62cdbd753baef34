/*
 * Stand-in for the app runtime SDK's activity of the same name (io.dcloud, which no registry
 * serves): WeChat returns here with a payment result, handled as in AbsWXCallbackActivity.
 */
package io.dcloud.feature.payment.weixin;

public class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
