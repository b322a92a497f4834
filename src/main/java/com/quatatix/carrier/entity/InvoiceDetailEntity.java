/*
 * An invoice application of a settlement: apply status ("1" applied, "2" approved, "3" invoiced,
 * "4" refused), fee pay status ("0" unpaid, "1" paid), nature, type, content, amounts (fen),
 * taxpayer number, title and where the invoice goes.
 */
package com.quatatix.carrier.entity;

/**
 * Answer of AppModel.getInvoiceDetail; its id, shipperId, invoiceAmount, invoiceFee and invoiceNum
 * have the names and types of the arguments that invoicePayFeeByWxPay and invoicePayFeeByAlipay
 * take.
 */
public class InvoiceDetailEntity {

    private String id;
    private String shipperId;
    /**
     * The status codes are strings, so compare with "1".equals(applyStatus); an absent key leaves
     * null, which equals none of the codes.
     */
    private String applyStatus;
    private String payStatus;
    private String nature;
    private String type;
    private String content;
    private String applyTime;
    /**
     * Long, so an absent key reads as 0: an absent fee and a fee of 0 look the same.
     */
    private long invoiceAmount;
    private long invoiceFee;
    private String invoiceNum;
    private String companyName;
    private String recipients;
    private String recipientsMobile;
    private String recipientsAddress;
    private String remark;

    public String getId() { return id; }
    public String getShipperId() { return shipperId; }
    public String getApplyStatus() { return applyStatus; }
    public String getPayStatus() { return payStatus; }
    public String getNature() { return nature; }
    public String getType() { return type; }
    public String getContent() { return content; }
    public String getApplyTime() { return applyTime; }
    public long getInvoiceAmount() { return invoiceAmount; }
    public long getInvoiceFee() { return invoiceFee; }
    public String getInvoiceNum() { return invoiceNum; }
    public String getCompanyName() { return companyName; }
    public String getRecipients() { return recipients; }
    public String getRecipientsMobile() { return recipientsMobile; }
    public String getRecipientsAddress() { return recipientsAddress; }
    public String getRemark() { return remark; }
}
