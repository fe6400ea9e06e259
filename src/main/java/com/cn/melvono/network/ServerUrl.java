package com.cn.melvono.network;

public class ServerUrl {
   // 服务器请求网址
    public static String defaultIp = System.getProperty("dzmc.server", "http://203.0.113.10:80/");  // -Ddzmc.server=http://host:port/ replaces it

    //  网络请求代码
    public static String sendSms=defaultIp+"app/login/sendSms";  //获取验证码地址
    /**
     * upload has no matching request id in Constant.
     */
    public static String upload=defaultIp+"app/user/upload";  //上传图片
    public static String register=defaultIp+"app/user/register";  //注册
    public static String loginPassword=defaultIp+"app/login/loginPassword";  //密码登录
    /**
     * selectUserById and selectMyPraise appear in the opposite order from their ids, 1005 and
     * 1003; they pair with Constant by name, not by position.
     */
    public static String selectUserById=defaultIp+"app/user/selectUserById";  //个人资料
    public static String selectMyPraise=defaultIp+"app/user/praise/selectMyPraise";
    public static String selectAppUserAttentionByUserid=defaultIp+"app/user/attention/selectAppUserAttentionByUserid";  //关注
    public static String MyFootprint=defaultIp+"app/user/footprint/MyFootprint";  //足迹
    public static String selectwithdrawalList=defaultIp+"app/user/selectwithdrawalList";  //收益查询
    public static String selectfenqianlList=defaultIp+"app/user/selectfenqianlList";  //分钱明细
    public static String withdrawal=defaultIp+"app/user/withdrawal";  //点击提现
    public static String selectOrderInfoByUser=defaultIp+"app/orderinfo/selectOrderInfoByUser";  //根据用户id查询订单信息
    /**
     * This address and infopay have no request id in Constant. infopay is also under pay/ rather
     * than app/.
     */
    public static String selectAddressByuseridAndIsdefault=defaultIp+"app/address/selectAddressByuseridAndIsdefault";  //查询用户默认地址
    public static String infopay=defaultIp+"pay/infopay";
    /**
     * From here to the end, the field order matches the Constant ids, from 1012 up to exit at
     * 1050.
     */
    public static String selectAllShopType=defaultIp+"app/home/selectAllShopType";  //获取所有商品类型
    public static String selectShopTypeByTwoAndThree=defaultIp+"app/home/selectShopTypeByTwoAndThree";  //根据商品类型和查询三级商品类型
    public static String selectShopDetailsByShopidAndVideo=defaultIp+"app/shop/selectShopDetailsByShopidAndVideo";  //查询商品详情并播放视频
    public static String selectAllHome=defaultIp+"app/home/selectAllHome";  //首页接口
    public static String userReleaseShop=defaultIp+"app/user/shop/userReleaseShop";  //发布商品
    public static String saveShop=defaultIp+"app/shop/saveShop";  // 保存
    public static String selectShopListByUserid=defaultIp+"app/shop/selectShopListByUserid";  // 获取用户自己上传的商品
    public static String delShop=defaultIp+"app/shop/delShop";  // 根据shopid删除商品
    public static String selectCoupons=defaultIp+"app/zhibo/selectCoupons";  // 查询优惠券
    public static String addCouponsByUser=defaultIp+"app/zhibo/addCouponsByUser";  //领取优惠券
    public static String selectCouponsUser =defaultIp+"app/zhibo/selectCouponsUser";  //查询用户优惠卷
    public static String selectBaskSingleUserid =defaultIp+"app/user/circle/selectBaskSingleUserid";

    /**
     * The circle addresses repeat the app/user/circle prefix on each line, so moving that group
     * means editing every one of them.
     */
    public static String selectKnowledgeInfoList= defaultIp+"app/user/circle/selectKnowledgeInfoList";

    public static String selectActivityList = defaultIp+"app/user/circle/selectActivityList";
    public static String selectKnowledgeInfoById = defaultIp+"app/user/circle/selectKnowledgeInfoById";
    public static String selectKnowledgeEvaInfoList = defaultIp+"app/user/circle/selectKnowledgeEvaInfoList";
    public static String addCirclePraise = defaultIp+"app/user/circle/addCirclePraise";
    public static String addCircleEvacation = defaultIp+"app/user/circle/addCircleEvacation";
    public static String selectSellInfoList = defaultIp+"app/user/circle/selectSellInfoList";
    public static String selectBuyOrderInfoList = defaultIp+"app/user/circle/selectBuyOrderInfoList";
    public static String selectBuySellByUserid = defaultIp+"app/user/circle/selectBuySellByUserid";
    public static String saveBuyTooByUserid = defaultIp+"app/user/circle/saveBuyTooByUserid";
    public static String addSellByUserid = defaultIp+"app/user/circle/addSellByUserid";
    public static String addBuyByUserid = defaultIp+"app/user/circle/addBuyByUserid";
    /**
     * This address sits among the circle entries but uses app/user/evaluate.
     */
    public static String selectAllEvaluateByUserid = defaultIp+"app/user/evaluate/selectAllEvaluateByUserid";
    public static String addBaskSingleUserid = defaultIp+"app/user/circle/addBaskSingleUserid";
    public static String addZhiBoShopOrder = defaultIp+"app/zhibo/addZhiBoShopOrder";
    public static String addpariseNum = defaultIp+"app/zhibo/addpariseNum";
    public static String lubo = defaultIp+"app/zhibo/lubo";
    /**
     * This address sits among the app/zhibo entries but uses app/user/attention.
     */
    public static String selectShopVideoByTypeid = defaultIp+"app/user/attention/selectShopVideoByTypeid";
    public static String getjinyanList = defaultIp+"app/zhibo/getjinyanList";
    public static String jinyan = defaultIp+"app/zhibo/jinyan";
    public static String selectPingtaiCustomer = defaultIp+"app/user/selectPingtaiCustomer";
    public static String announcementNum = defaultIp+"app/user/announcementNum";
    public static String selectKeywordsInfo = defaultIp+"app/user/selectKeywordsInfo";
    public static String createOrder = defaultIp+"app/user/createOrder";
    /**
     * Only botAnswer uses the web/ prefix.
     */
    public static String botAnswer = defaultIp+"web/botAnswerConfig/botAnswer";
    public static String selectVersion = defaultIp+"app/home/selectVersion";
    /**
     * exit shares app/login with sendSms and loginPassword.
     */
    public static String exit = defaultIp+"app/login/exit";

}
