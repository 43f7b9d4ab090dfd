package app.membership;

/**
 * One-off effect of the membership screen: launch Alipay (LaunchAlipay), launch WeChat Pay
 * (LaunchWechat) or show a message (ShowMessage).
 */
public interface PaymentAction {
}
