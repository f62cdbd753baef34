/*
 * Stand-in for the app runtime SDK's activity of the same name (io.dcloud, which no registry
 * serves): it hands the intent that WeChat returns with to the WeChat OpenSDK and passes the parsed
 * login, share or payment response on to the runtime feature that waits for it.
 */
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.util.function.Consumer;

public class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler {
  /** Registered by the runtime feature that waits for WeChat's response. */
  public static Consumer<BaseResp> listener;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (!WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this)) {
      finish();
    }
  }

  @Override
  public void onReq(BaseReq req) {
    finish();
  }

  @Override
  public void onResp(BaseResp resp) {
    if (listener != null) {
      listener.accept(resp);
    }
    finish();
  }
}
