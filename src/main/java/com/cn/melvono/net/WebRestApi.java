/*
 * Declares the HTTP endpoints the app calls on its backend: sign-in and registration, shop orders,
 * cart and payment, addresses, coupons, profile edits, evaluations, footprints, and video and live
 * listings. Every method is a POST, and each response body is decoded into BaseResult wrapping
 * that endpoint's payload type. Most methods send form-encoded fields; a few send multipart parts
 * or only query parameters. Where a method takes an authorization header, the caller supplies its
 * value on each call; methods without that parameter add no header from this interface.
 */
package com.cn.melvono.net;

import com.cn.melvono.bean.AddressBean;
import com.cn.melvono.bean.AppVersion;
import com.cn.melvono.bean.AudienceBean;
import com.cn.melvono.bean.ClassifyBean;
import com.cn.melvono.bean.ClassifyshopBean;
import com.cn.melvono.bean.CommodityBean;
import com.cn.melvono.bean.CouponBean;
import com.cn.melvono.bean.DetailsShopsBeean;
import com.cn.melvono.bean.FenqianlList;
import com.cn.melvono.bean.GradeInfo;
import com.cn.melvono.bean.HotBean;
import com.cn.melvono.bean.InfoListBean;
import com.cn.melvono.bean.InformBean;
import com.cn.melvono.bean.LivePlayerBean;
import com.cn.melvono.bean.MyHome;
import com.cn.melvono.bean.ObligationBean;
import com.cn.melvono.bean.OrderAddressBean;
import com.cn.melvono.bean.OrderBean;
import com.cn.melvono.bean.ShopBean;
import com.cn.melvono.bean.ShopDetailsBean;
import com.cn.melvono.bean.ShopcarBean;
import com.cn.melvono.bean.UserBean;
import com.cn.melvono.bean.XSPBean;
import com.cn.melvono.bean.ZhiboBean;
import com.cn.melvono.bean.home_video.VideoBottonOneImageInfo;
import com.cn.melvono.bean.home_video.VideoResultData;
import com.cn.melvono.bean.my_web.EssayDetailInfo;
import com.cn.melvono.bean.zhiboShopBean;
import com.cn.melvono.common.BaseResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit service: each method returns a lazy Call, and nothing is sent until it is executed or
 * enqueued. Paths with a leading slash resolve from the host root, dropping any path on the base
 * URL; paths without one are appended to the base URL's path. sendSms puts its value in the URL
 * query string, not a form body.
 */
public interface WebRestApi {
    //启动界面检查App是否有新版本升级

    @FormUrlEncoded
    @POST("/app/version/selectAppVersionByStr")
    Call<BaseResult<AppVersion>> selectAppVersionByStr(@Field("str") String str);
    // 登录
    @FormUrlEncoded
    @POST("/app/login/loginPassword")
    Call<BaseResult<UserBean>> login(@Field("userphone") String userphone,
                                     @Field("password") String password);
    // 获取验证码
    @POST("/app/login/sendSms")
    Call<BaseResult<Boolean>> sendSms(@Query("loginName") String loginName);

    //注册
    @FormUrlEncoded
    @POST("/app/user/register")
    Call<BaseResult<String>>  register(@Field("userphone") String loginName,
                                     @Field("password") String password,
                                     @Field("smsCode") String smsCode);

    @FormUrlEncoded
    @POST("/app/shop/selectOrderList")
    Call<BaseResult<List<ObligationBean>>> selectOrderList(@Field("status") String status,
                                                           @Field("userid") String userid,
                                                           @Field("pages") String pages);

    /**
     * Six form fields, two of them with underscore keys; a null video_url or video_img leaves that
     * field out of the body entirely.
     */
    @FormUrlEncoded
    @POST("/app/user/evaluate/addEvaluateByShopidAndUserid")
    Call<BaseResult<List<ObligationBean>>> addEvaluateByShopidAndUserid(@Field("ordercode") String ordercode,
                                                           @Field("userid") String userid,
                                                           @Field("text") String text,
                                                           @Field("imgurl") String imgurl,
                                                                        @Field("video_url") String video_url,
                                                                        @Field("video_img") String video_img);




    /**
     * Looks up by order code alone; the Java parameter orderCode is sent under the key
     * "ordercode".
     */
    @FormUrlEncoded
    @POST("/app/shop/selectOrderByOrdercode")
    Call<BaseResult<List<ShopcarBean>>> selectOrderByOrdercode(
            @Field("ordercode") String orderCode);

    /**
     * The quantity is sent as the String field "number", so callers format it themselves; the keys
     * are the same three as addShopOrder.
     */
    @FormUrlEncoded
    @POST("/app/shop/buyNow")
    Call<BaseResult<ObligationBean>> buyNow(@Field("shopid") String shopid,
                                            @Field("number") String number,
                                            @Field("userid") String userid);

    /**
     * ids is a single form field holding whatever list encoding the caller builds; Retrofit only
     * URL-encodes it.
     */
    @FormUrlEncoded
    @POST("/app/shop/settlement")
    Call<BaseResult<ObligationBean>> settlement(@Field("userid") String userid,
                                                @Field("ids") String ids);
    /**
     * Both id and num are strings, and the reply payload is a String.
     */
    @FormUrlEncoded
    @POST("/app/shop/updateShopOrderNum")
    Call<BaseResult<String>> updateShopOrderNum(@Field("id") String id,
                                          @Field("num") String num);

    /**
     * Overloaded with the later confirmReceipt: this one takes a single String and posts under
     * /app/shop, while the other takes a header plus a map.
     */
    @FormUrlEncoded
    @POST("/app/shop/confirmReceipt")
    Call<BaseResult<List<ObligationBean>>> confirmReceipt(@Field("ordercode") String ordercode);

    /**
     * Takes an authorization header plus eight fields. A null header value is skipped by Retrofit,
     * and each null field is left out of the body.
     */
    @FormUrlEncoded
    @POST("/app/address/addAddress")
    Call<BaseResult<String>> addAddress(@Header("authorization") String authorization,
                                        @Field("userid") String userid,
                                        @Field("username") String username,
                                        @Field("userphone") String userphone,
                                        @Field("province") String province,
                                        @Field("city") String city,
                                        @Field("area") String area,
                                        @Field("addressDetail") String addressDetail,
                                        @Field("status") String status);

    /**
     * The caller chooses every key through the map; Retrofit fails the call if the map, any key or
     * any value is null, rather than skipping it.
     */
    @FormUrlEncoded
    @POST("/app/address/delAddressByid")
    Call<BaseResult<String>> delAddressByid(@Header("authorization") String authorization,
                                            @FieldMap Map<String, String> params);

    /**
     * Deletes by the ids field alone, with no userid and no header.
     */
    @FormUrlEncoded
    @POST("/app/shop/deleteShopOrder")
    Call<BaseResult<String>> deleteShopOrder(@Field("ids") String ids);

    /**
     * Uses the same keys as buyNow, but the reply payload is a String rather than an
     * ObligationBean.
     */
    @FormUrlEncoded
    @POST("/app/shop/addShopOrder")
    Call<BaseResult<String>> addShopOrder(@Field("shopid") String shopid,
                                          @Field("number") String number,
                                          @Field("userid") String userid);

    /**
     * Overloaded with the map version that follows, which names the same endpoint without a
     * leading slash and decodes to OrderAddressBean instead of AddressBean.
     */
    @FormUrlEncoded
    @POST("/app/address/selectAddressByuseridAndIsdefault")
    Call<BaseResult<AddressBean>> selectAddressByuseridAndIsdefault(
            @Field("userid") String userid);

    /**
     * The relative path resolves under the base URL's path, so it reaches the same endpoint as the
     * slash-prefixed overload only when the base URL has no path.
     */
    @FormUrlEncoded
    @POST("app/address/selectAddressByuseridAndIsdefault")
    Call<BaseResult<OrderAddressBean>> selectAddressByuseridAndIsdefault(@FieldMap Map<String, String> params);

    /**
     * Replies with the whole address list as List<AddressBean>, not just the changed entry.
     */
    @FormUrlEncoded
    @POST("/app/address/updateIsdefault")
    Call<BaseResult<List<AddressBean>>> updateIsdefault(
            @Field("userid") String userid,
            @Field("addressid") String addressid);

    /**
     * A null couponId leaves that field out, so the request then carries only userid, ordercode
     * and addressid.
     */
    @FormUrlEncoded
    @POST("/app/shop/payment")
    Call<BaseResult<String>> payment(@Field("userid") String userid,
                                                       @Field("ordercode") String ordercode,
                                                       @Field("addressid") String addressid,
                                                       @Field("couponId") String couponId);

    /**
     * Takes only userid and sends no paging field.
     */
    @FormUrlEncoded
    @POST("/app/shop/selectShopOrderList")
    Call<BaseResult<List<ShopBean>>> selectShopOrderList(@Field("userid") String userid);

    /**
     * Pages with the key "page", singular, unlike the list calls around it.
     */
    @FormUrlEncoded
    @POST("/app/coupon/selectAllCoupon")
    Call<BaseResult<List<CouponBean>>> selectAllCoupon(@Field("userid") String userid,
                                                       @Field("page") String page);

    /**
     * Uses the same userid-and-pages body as selectMySale and selectfenqianlList.
     */
    @FormUrlEncoded
    @POST("/app/user/selectMyTeam")
    Call<BaseResult<List<InfoListBean>>> selectMyTeam(@Field("userid") String userid,
                                                      @Field("pages") String pages);

    /**
     * The path, not the method name, decides the URL, so this posts to selectMySell.
     */
    @FormUrlEncoded
    @POST("/app/user/selectMySell")
    Call<BaseResult<List<InfoListBean>>> selectMySale(@Field("userid") String userid,
                                                      @Field("pages") String pages);

    /**
     * Returns FenqianlList entries, paged by "pages".
     */
    @FormUrlEncoded
    @POST("/app/user/selectfenqianlList")
    Call<BaseResult<List<FenqianlList>>> selectfenqianlList(@Field("userid") String userid,
                                                            @Field("pages") String pages);

    /**
     * Retrofit ignores annotation order; the URL comes from the path merchantUserById, not from
     * the method name.
     */
    @POST("/app/user/merchantUserById")
    @FormUrlEncoded
    Call<BaseResult<String>> realAppUser(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    /**
     * The identity-card data goes as plain form fields taken from the map, not as a multipart
     * file.
     */
    @FormUrlEncoded
    @POST("/app/user/uploadUserIdentityCard")
    Call<BaseResult<String>> uploadUserIdentityCard(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    /**
     * Paged list keyed by userid and "pages".
     */
    @FormUrlEncoded
    @POST("/app/user/selectwithdrawalList")
    Call<BaseResult<List<InfoListBean>>> selectwithdrawalList(@Field("userid") String userid,
                                                              @Field("pages") String pages);

    @POST("/app/home/selectAllShopType")
    Call<BaseResult<List<ClassifyBean>>> selectAllShopType();

    /**
     * Sends the same empty-body POST as selectAllShopType.
     */
    @POST("/app/home/selectAllShopTypeTwo")
    Call<BaseResult<List<ClassifyBean>>> selectAllShopTypeTwo();

    /**
     * Also takes no parameters and returns ClassifyBean entries.
     */
    @POST("/app/home/findAllShopTypeByTwo")
    Call<BaseResult<List<ClassifyBean>>> findAllShopTypeByTwo();

    /**
     * Sends the key "upid" to selectShopTypeByTwoAndThree; the method name plays no part in the
     * URL.
     */
    @FormUrlEncoded
    @POST("/app/home/selectShopTypeByTwoAndThree")
    Call<BaseResult<List<ClassifyBean>>> selectTypeTwoByTypeOne(@Field("upid") String upid);

    /**
     * Products by typeid, paged with "pages".
     */
    @FormUrlEncoded
    @POST("/app/shop/selectAllShopByType")
    Call<BaseResult<List<ClassifyshopBean>>> selectAllShopByType(@Field("typeid") String typeid,
                                                                 @Field("pages") String pages);

    /**
     * Uses a relative path, unlike most shop calls; if the base URL has a path, this request lands
     * under it rather than at the host root.
     */
    @FormUrlEncoded
    @POST("app/shop/selectShopDetailsByShopid")
    Call<BaseResult<ShopDetailsBean>> selectShopDetailsByShopid(@Field("shopid") String shopid,
                                                                @Field("userid") String userid);

    /**
     * Every key comes from the caller's map.
     */
    @FormUrlEncoded
    @POST("app/shop/selectShopDetailsByShopidAndVideo")
    Call<BaseResult<List<XSPBean>>> selectShopDetailsByShopidAndVideo(@FieldMap Map<String, String> params);

    /**
     * Relative path, with keys supplied by the map.
     */
    @FormUrlEncoded
    @POST("app/zhibo/selectZhiboAndVideo")
    Call<BaseResult<CommodityBean>> selectZhiboAndVideo(@FieldMap Map<String, String> params);

    /**
     * The method name omits All, but the path keeps selectAllEvaluateByShopid; the payload is a
     * single GradeInfo.
     */
    @FormUrlEncoded
    @POST("/app/user/evaluate/selectAllEvaluateByShopid")
    Call<BaseResult<GradeInfo>> selectEvaluateByShopid(@Field("shopid") String shopid,
                                                       @Field("pages") String pages);

    /**
     * Keys come from the map, and the payload is a single MyHome.
     */
    @FormUrlEncoded
    @POST("app/user/selectMyHome")
    Call<BaseResult<MyHome>> selectMyHome(@FieldMap Map<String, String> params);

    /**
     * Sends three fields, typeid, pages and userid; a null userid is left out.
     */
    @FormUrlEncoded
    @POST("app/zhibo/selectZhiboByTypeid")
    Call<BaseResult<ZhiboBean>> selectZhiboByTypeid(@Field("typeid") String typeid,
                                                    @Field("pages") String pages,
                                                    @Field("userid") String userid);

    /**
     * Keys come from the map, and the reply is a list of zhiboShopBean.
     */
    @FormUrlEncoded
    @POST("app/shop/selectMyShopByTypeid")
    Call<BaseResult<List<zhiboShopBean>>> selectMyShopByTypeid(@FieldMap Map<String, String> params);

    /**
     * Replies with an Integer payload and sends no authorization header.
     */
    @FormUrlEncoded
    @POST("app/user/attention/updateAttention")
    Call<BaseResult<Integer>> updateAttention(@FieldMap Map<String, String> params);

    /**
     * userid is an int here and is sent as its decimal text, while the other calls take userid as
     * a String.
     */
    @FormUrlEncoded
    @POST("app/user/updateAuthority")
    Call<BaseResult<Integer>> updateAuthority(@Field("userid") int userid);

    /**
     * Authorization header plus caller-built fields, under a relative path.
     */
    @FormUrlEncoded
    @POST("app/user/updateUserAddressById")
    Call<BaseResult<String>> updateUserAddressById(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    /**
     * Sends userphone and phone as separate form keys alongside smsCode.
     */
    @FormUrlEncoded
    @POST("app/user/updatePhone")
    Call<BaseResult<String>> updatePhone(@Header("authorization")
                                                 String authorization,
                                         @Field("userphone") String userphone,
                                         @Field("phone") String phone,
                                         @Field("smsCode") String smsCode);

    /**
     * Authorization header plus fields taken from the map.
     */
    @FormUrlEncoded
    @POST("app/user/updateBirthday")
    Call<BaseResult<String>> updateBirthday(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    /**
     * Header plus userid and education under fixed keys.
     */
    @FormUrlEncoded
    @POST("app/user/updateEducation")
    Call<BaseResult<String>> updateEducation(@Header("authorization")
                                                       String authorization,
                                             @Field("userid") String userid,
                                             @Field("education") String education);

    /**
     * Decodes the payload as a plain String.
     */
    @FormUrlEncoded
    @POST("app/user/attention/selectShopVideoByTypeid")
    Call<BaseResult<String>> selectShopVideoByTypeid(@FieldMap Map<String, String> params);

    @Multipart
    @POST("app/user/uploadHeadImg")
    Call<BaseResult<String>> updateHeadImg(@Header("authorization") String authorization,
                                           @Query("userid") String userid,
                                           @Part MultipartBody.Part body);

    // 上传图片 (the multipart part "file"); data is the file's URL
    @Multipart
    @POST("app/user/upload")
    Call<BaseResult<String>> uploadPhotoImage(@Part MultipartBody.Part body);

    /**
     * Not form-encoded: userid and nickname go in the query string and the POST body is empty. A
     * null nickname drops that query parameter.
     */
    @POST("app/user/updateNickname")
    Call<BaseResult<String>> updateNickname(@Header("authorization")
                                                    String authorization,
                                            @Query("userid") String userid,
                                            @Query("nickname") String nickname);

    /**
     * Follows the same query-only, empty-body pattern as updateNickname.
     */
    @POST("app/user/updateSex")
    Call<BaseResult<String>> updateSex(@Header("authorization")
                                               String authorization,
                                       @Query("userid") String userid,
                                       @Query("sex") String sex);

    /**
     * Same path and fields as forgetPassword further down, except that this variant also sends the
     * authorization header. The Java parameter identifyCode is sent as "smsCode".
     */
    @FormUrlEncoded
    @POST("app/user/forgetPassword")
    Call<BaseResult<String>> updatePassword(@Header("authorization")
                                                    String authorization,
                                            @Field("userphone") String userphone,
                                            @Field("newPassword") String newPassword,
                                            @Field("smsCode") String identifyCode);

    /**
     * 根据userId查看个人信息
     */

    @FormUrlEncoded
    @POST("app/user/selectUserById")
    Call<BaseResult<UserBean>> selectUserById(@FieldMap Map<String, String> params);

    /**
     * Keys come from the map, and the payload is a single InformBean.
     */
    @FormUrlEncoded
    @POST("app/user/announcement")
    Call<BaseResult<InformBean>> announcement(@FieldMap Map<String, String> params);

    /**
     * 查看我的关注
     */
    @FormUrlEncoded
    @POST("/app/user/attention/selectAppUserAttentionByUserid")
    Call<BaseResult<List<InfoListBean>>> selectAppUserAttentionByUserid(@Field("userid") String userid,
                                                                        @Field("pages") String pages);

    /**
     * 查看我的浏览记录
     */
    @FormUrlEncoded
    @POST("app/user/footprint/MyFootprint")
    Call<BaseResult<InfoListBean>> MyFootprint(@Field("userid") String userid,
                                               @Field("status") String status,
                                               @Field("pages") String pages);

    /**
     * 修改简介
     */
    @FormUrlEncoded
    @POST("app/user/updateIntroduction")
    Call<BaseResult<String>> updateIntroduction(@Header("authorization")
                                                        String authorization,
                                                @FieldMap Map<String, String> params);

    /**
     * Header plus fields built by the caller.
     */
    @FormUrlEncoded
    @POST("app/user/uploadAccount")
    Call<BaseResult<String>> uploadAccount(@Header("authorization")
                                                   String authorization, @FieldMap Map<String, String> params);

    /**
     * json is a single form field whose text the caller builds; Retrofit only URL-encodes it.
     */
    @FormUrlEncoded
    @POST("app/user/addDeclareByUserid")
    Call<BaseResult<String>> addDeclareByUserid(@Header("authorization")
                                                        String authorization,
                                                @Field("json") String json,
                                                @Field("userid") String userid);

    /**
     * Header plus map fields; the payload is a single DetailsShopsBeean.
     */
    @FormUrlEncoded
    @POST("app/user/shop/userShop")
    Call<BaseResult<DetailsShopsBeean>> userShop(@Header("authorization")
                                                         String authorization, @FieldMap Map<String, String> params);

    /**
     * Header plus map fields, with a String reply.
     */
    @FormUrlEncoded
    @POST("app/user/feedback/addFeedback")
    Call<BaseResult<String>> addFeedback(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    /**
     * Header plus map fields, with a String reply.
     */
    @FormUrlEncoded
    @POST("app/user/withdrawal")
    Call<BaseResult<String>> withdrawal(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    /**
     * The path starts at pay/ rather than app/, and it resolves under the base URL like every
     * other relative path.
     */
    @FormUrlEncoded
    @POST("pay/infopay")
    Call<BaseResult<String>> infopay(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    /**
     * Header plus map fields, with an Integer reply.
     */
    @FormUrlEncoded
    @POST("app/user/praise/addPraise")
    Call<BaseResult<Integer>> addPraise(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    /**
     * Pairs with delMyFootprint, which takes the same header-and-map shape.
     */
    @FormUrlEncoded
    @POST("app/user/footprint/addAppUserFootprint")
    Call<BaseResult<String>> addAppUserFootprint(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    /**
     * Header plus map fields, with a String reply.
     */
    @FormUrlEncoded
    @POST("app/user/footprint/delMyFootprint")
    Call<BaseResult<String>> delMyFootprint(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    /**
     * The path segment is sent with a capital U, exactly as written.
     */
    @FormUrlEncoded
    @POST("app/address/UpdateAddress")
    Call<BaseResult<String>> UpdateAddress(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    /**
     * Header plus fixed userid and pages fields, unlike the map-based calls that also take a
     * header.
     */
    @FormUrlEncoded
    @POST("/app/user/praise/selectMyPraise")
    Call<BaseResult<List<InfoListBean>>> selectMyPraise(@Header("authorization")
                                                        String authorization, @Field("userid") String userid, @Field("pages") String pages);

    /**
     * Takes a single id field and returns one EssayDetailInfo.
     */
    @FormUrlEncoded
    @POST("app/home/selectShufflingById")
    Call<BaseResult<EssayDetailInfo>> selectShufflingById(@Field("id") String id);

    /**
     * A parameterless POST with an empty body, like selectAllShopType.
     */
    @POST("/app/shop/selectTopSearch")
    Call<BaseResult<List<HotBean>>> selectTopSearch();

    /**
     * Takes a single field; the payload is one VideoResultData object, not a list.
     */
    @FormUrlEncoded
    @POST("app/home/selectVideoList")
    Call<BaseResult<VideoResultData>> selectVideoList(@Field("videoTypeId") String videoTypeId);

    /**
     * page and rows are ints sent as decimal text, so they are always present, while a null search
     * leaves that field out.
     */
    @FormUrlEncoded
    @POST("app/home/selectVideoListBySearch")
    Call<BaseResult<List<VideoBottonOneImageInfo>>> selectVideoListBySearch(@Field("videoTypeId") String videoTypeId,
                                                                            @Field("search") String search,
                                                                            @Field("page") int page,
                                                                            @Field("rows") int rows);

    /**
     * Uses the same paging pair as the search call, without the search field.
     */
    @FormUrlEncoded
    @POST("app/home/selectVideoListByRead")
    Call<BaseResult<List<VideoBottonOneImageInfo>>> selectVideoListByRead(@Field("videoTypeId") String videoTypeId,
                                                                          @Field("page") int page,
                                                                          @Field("rows") int rows);

    /**
     * Sends the same body as selectVideoListByRead.
     */
    @FormUrlEncoded
    @POST("app/home/selectVideoListByRecommed")
    Call<BaseResult<List<VideoBottonOneImageInfo>>> selectVideoListByRecommed(@Field("videoTypeId") String videoTypeId,
                                                                              @Field("page") int page,
                                                                              @Field("rows") int rows);

    /**
     * Keys come from the map, and the payload is a single LivePlayerBean.
     */
    @FormUrlEncoded
    @POST("app/zhibo/selectZhiboByLiveid")
    Call<BaseResult<LivePlayerBean>> selectZhiboByLiveid(@FieldMap Map<String, String> params);

    /**
     * Keys come from the map, and the payload is a single OrderBean.
     */
    @FormUrlEncoded
    @POST("app/orderinfo/selectOrderInfoByUser")
    Call<BaseResult<OrderBean>> selectOrderInfoByUser(@FieldMap Map<String, String> params);

    /**
     * Overload of confirmReceipt under app/orderinfo. Java picks this one by its two parameters,
     * while the other takes only ordercode.
     */
    @FormUrlEncoded
    @POST("app/orderinfo/confirmReceipt")
    Call<BaseResult<String>> confirmReceipt(@Header("authorization") String authorization, @FieldMap Map<String, String> params);

    /**
     * num and subnum share the same map body and both reply with an Integer.
     */
    @FormUrlEncoded
    @POST("app/zhibo/num")
    Call<BaseResult<Integer>> num(@FieldMap Map<String, String> params);
    /**
     * Counterpart of num, with the same map-based body.
     */
    @FormUrlEncoded
    @POST("app/zhibo/subnum")
    Call<BaseResult<Integer>> subnum(@FieldMap Map<String, String> params);

    /**
     * Keys come from the map, and the reply is a list of AudienceBean.
     */
    @FormUrlEncoded
    @POST("app/zhibo/getMemberList")
    Call<BaseResult<List<AudienceBean>>> getMemberList(@FieldMap Map<String, String> params);


    /**
     * The map values are Object, so Retrofit converts each to text with its string converter,
     * toString by default; a null key or value still fails the call.
     */
    @FormUrlEncoded
    @POST("app/zhibo/exit")
    Call<BaseResult<String>> zhiboExit(@FieldMap Map<String, Object> params);
    /**
     * Same path and keys as updatePassword, but without the authorization header.
     */
    @FormUrlEncoded
    @POST("app/user/forgetPassword")
    Call<BaseResult<String>> forgetPassword(@Field("userphone") String userphone,
                                            @Field("newPassword") String newPassword,
                                            @Field("smsCode") String identifyCode);
    /**
     * Looks up one AddressBean using keys supplied by the map.
     */
    @FormUrlEncoded
    @POST("app/address/findAddressByUserid")
    Call<BaseResult<AddressBean>> findAddressByUserid(@FieldMap Map<String, String> params);
}
