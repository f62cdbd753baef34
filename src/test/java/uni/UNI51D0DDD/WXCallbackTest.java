/*
 * Robolectric tests that build the intent WeChat returns with and check what reaches
 * AbsWXCallbackActivity.listener. The @Before method points the static listener at this instance's
 * list. Each test then starts an activity through WeChatReturns.returnTo, which creates it
 * synchronously, so the assertions can follow at once. Every path must also leave the activity
 * finishing.
 */
package uni.UNI51D0DDD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uni.UNI51D0DDD.WeChatReturns.returnTo;

import android.app.Activity;
import android.content.Intent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import uni.UNI51D0DDD.wxapi.WXEntryActivity;

@RunWith(RobolectricTestRunner.class)
public class WXCallbackTest {
  private final List<BaseResp> received = new ArrayList<>();

  @Before
  public void listen() {
    AbsWXCallbackActivity.listener = received::add;
  }

  /**
   * WeChat starts these activities from its own process, so the manifest must export them.
   * isFinishing shows the activity closed itself after handling the intent.
   */
  private static void assertExportedAndFinished(Activity activity) throws Exception {
    assertTrue(activity.getPackageManager()
        .getActivityInfo(activity.getComponentName(), 0).exported);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void loginResultReachesTheWaitingFeature() throws Exception {
    SendAuth.Resp login = new SendAuth.Resp();
    login.code = "code-7";
    login.state = "state-7";
    Activity entry = returnTo("WXEntryActivity", login);

    assertEquals(1, received.size());
    SendAuth.Resp got = (SendAuth.Resp) received.get(0);
    // login never sets errCode, so this checks that the field's untouched value arrives as ERR_OK.
    assertEquals(BaseResp.ErrCode.ERR_OK, got.errCode);
    assertEquals("code-7", got.code);
    assertEquals("state-7", got.state);
    assertExportedAndFinished(entry);
  }

  @Test
  public void paymentResultReachesTheWaitingFeature() throws Exception {
    PayResp pay = new PayResp();
    pay.errCode = BaseResp.ErrCode.ERR_OK;
    pay.errStr = "paid";
    pay.prepayId = "prepay-7";
    pay.extData = "order-7";
    Activity payEntry = returnTo("WXPayEntryActivity", pay);

    assertEquals(1, received.size());
    PayResp got = (PayResp) received.get(0);
    assertEquals(BaseResp.ErrCode.ERR_OK, got.errCode);
    assertEquals("paid", got.errStr);
    assertEquals("prepay-7", got.prepayId);
    assertEquals("order-7", got.extData);
    assertExportedAndFinished(payEntry);
  }

  @Test
  public void intentNotFromWeChatDeliversNothing() {
    // A bare intent carries none of the extras that returnTo adds, so the activity must finish
    // with nothing reaching the listener.
    Activity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();

    assertTrue(received.isEmpty());
    assertTrue(entry.isFinishing());
  }
}
