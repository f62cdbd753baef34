/*
 * Builds, under Robolectric, the intent WeChat sends back after a login or a payment and starts
 * the named wxapi activity with it. returnTo is shared with WXCallbackTest. start calls it twice,
 * once with a login and once with a cancelled payment, and prints each response the static
 * listener collected and whether the activity finished. The listener must be installed before
 * returnTo, because the response is delivered while setup() runs.
 */
package uni.UNI51D0DDD;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: plays WeChat's part, returning a login result and an unpaid payment result to the
 * app's callback activities, and prints what the runtime's waiting feature receives. Run it with
 * {@code mvn -B test -Dtest=WeChatReturns -Dcode=… -Dstate=… -DextData=…}.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatReturns {
  /**
   * Used both as the APP_PACKAGE extra and as an argument for the CHECK_SUM value, so the two
   * always agree.
   */
  static final String WECHAT = "com.tencent.mm";

  /** Starts the app's activity wxapi.NAME with the intent that WeChat returns with for resp. */
  static Activity returnTo(String name, BaseResp resp) throws Exception {
    Bundle extras = new Bundle();
    // The response's fields travel as intent extras. The tests read them back from what the
    // listener receives.
    resp.toBundle(extras);
    String content = "weixin://sendresp";
    // For name WXEntryActivity the target is APPLICATION_ID + ".wxapi.WXEntryActivity". content,
    // Build.SDK_INT and WECHAT are passed to the CHECK_SUM helper with the same values set in
    // their own extras, so changing one of those extras alone makes them disagree.
    Intent intent = new Intent()
        .setClassName(BuildConfig.APPLICATION_ID, BuildConfig.APPLICATION_ID + ".wxapi." + name)
        .putExtras(extras)
        .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        .putExtra(ConstantsAPI.CONTENT, content)
        .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
        .putExtra(ConstantsAPI.APP_PACKAGE, WECHAT)
        .putExtra(ConstantsAPI.CHECK_SUM,
            com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, WECHAT));
    // Resolving the class from the intent's component keeps the started activity and the intent's
    // target the same. An unknown name throws ClassNotFoundException.
    Class<? extends Activity> activity =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() runs onCreate, so any response has already been delivered when this returns.
    return Robolectric.buildActivity(activity, intent).setup().get();
  }

  @Test
  public void start() throws Exception {
    List<BaseResp> received = new ArrayList<>();
    // This class runs apart from WXCallbackTest, so it installs its own listener before any
    // activity starts.
    AbsWXCallbackActivity.listener = received::add;

    SendAuth.Resp login = new SendAuth.Resp();
    login.code = System.getProperty("code", "wx-code-1");
    login.state = System.getProperty("state", "login");
    Activity entry = returnTo("WXEntryActivity", login);
    for (BaseResp resp : received) {
      SendAuth.Resp got = (SendAuth.Resp) resp;
      System.out.printf("WXEntryActivity: errCode=%d code=%s state=%s%n",
          got.errCode, got.code, got.state);
    }
    System.out.println("WXEntryActivity finished: " + entry.isFinishing());

    // Without clearing, the login response would be cast to PayResp in the next loop and throw
    // ClassCastException.
    received.clear();
    PayResp pay = new PayResp();
    // ERR_USER_CANCEL gives the unpaid result. errStr is left unset here.
    pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
    pay.prepayId = "wx-prepay-1";
    pay.extData = System.getProperty("extData", "order-1");
    Activity payEntry = returnTo("WXPayEntryActivity", pay);
    for (BaseResp resp : received) {
      PayResp got = (PayResp) resp;
      System.out.printf("WXPayEntryActivity: errCode=%d errStr=%s prepayId=%s extData=%s%n",
          got.errCode, got.errStr, got.prepayId, got.extData);
    }
    System.out.println("WXPayEntryActivity finished: " + payEntry.isFinishing());
  }
}
