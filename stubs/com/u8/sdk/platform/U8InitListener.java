package com.u8.sdk.platform;

import com.u8.sdk.ProductQueryResult;
import com.u8.sdk.verify.UToken;

import java.util.List;

/**
 * Stand-in for the U8 platform's listener type, which the game hands to U8Platform.init.
 */
public interface U8InitListener {
	void onInitResult(int code, String msg);

	void onLoginResult(int code, UToken token);

	void onPayResult(int code, String msg);

	void onLogout();

	void onSwitchAccount(UToken token);

	void onProductQueryResult(List<ProductQueryResult> chargeProductList);
}
