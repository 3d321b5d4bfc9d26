package app.constants;

/**
 * type is the numeric code for each purpose, from 1 to 8. It is a public field that is not final.
 */
public enum SmsVerifyType {
    REGISTER(1),//注册
    FIND_PWD(2),//忘记密码
    LOGIN_VERIFY(3),//登录验证
    WITHDRAWAL(4),//提现
    CHANGE_WITHDRAWAL_ACC(5),//修改提现账号
    BIND_MOBILE(6),//绑定手机号
    BALANCE_PAY(7),//余额支付
    CANCELLATION(8);//注销

    public int type;

    SmsVerifyType(int type) {
        this.type = type;
    }
}
