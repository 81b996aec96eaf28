package tv.huan.huanpay4.been;

/**
 * Stand-in for the Huan pay SDK's order, which no registry serves. Prices are in fen.
 */
public class PayInfo {
    public String appSerialNo;
    public String appPayKey;
    public String productName;
    public String productCount;
    public String productPrice;
    public String noticeUrl;
    public String signType;
    public String validateType;
    public String accountID;
}
