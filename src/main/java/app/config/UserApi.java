package app.config;

import com.velrevex.common.bean.PlayRecord;
import com.velrevex.common.bean.Redemption;
import com.velrevex.common.bean.SMSCode;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.BaseList;
import com.velrevex.common.network.params.Params;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用于单独用户信息接口
 */
public interface UserApi {


    //获取验证码
    @POST("api/user/get_phone_code")
    Observable<BaseEntity<SMSCode>> getPhoneCode(@Body Params params);

    //校验手机验证码
    @POST("api/user/verify_phone_code")
    Observable<BaseEntity> verifyPhoneCode(@Body Params params);

    //绑定手机号码
    @POST("api/user/bind_phone")
    Observable<BaseEntity> bindPhone(@Body Params params);

    //更换绑定手机号
    @POST("api/user/change_bind_phone")
    Observable<BaseEntity> changeBindPhone(@Body Params params);



    //绑定微信
    @POST("api/weixin_login/bind_wx")
    Observable<BaseEntity> bindWechat(@Body Params params);

    //解绑微信
    @POST("api/weixin_login/unbind_wx")
    Observable<BaseEntity> unbindWechat(@Body Params params);

    //微信登录（openid/unionid）
    @POST("api/weixin_login/login")
    Observable<BaseEntity> loginWechat(@Body Params params);

    //修改密码
    @POST("api/user/update_password")
    Observable<BaseEntity> updatePassword(@Body Params params);

    //兑换码使用
    @POST("api/custom.Api/code_activate")
    Observable<BaseEntity> activateCode(@Body Params params);

    //兑换的卡
    @POST("api/price.product/get_user_cards")
    Observable<BaseEntity<BaseList<Redemption>>> getUserCards(@Body Params params);

    //兑换卡课程
    @POST("api/price.product/use_card")
    Observable<BaseEntity> useCard(@Body Params params);


    //资源播放记录列表
    @POST("api/user/get_my_resources_record_list")
    Observable<BaseEntity<BaseList<PlayRecord>>> getResourceRecords(@Body Params params);

}
