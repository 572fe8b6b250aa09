/*
 * Absolute backend endpoint URLs, each built by appending a relative path to LOCALITY_URL. Because
 * LOCALITY_URL is not final, the endpoint fields are not compile-time constants. They are computed
 * once, in declaration order, when this class initializes, and other classes read them at run
 * time. The strings are passed whole to ApiClient, whose @Url parameters let an absolute URL
 * override the Retrofit base.
 */
package com.example.wangxuezhijia.utils;

public class ConstantUrl {

    /**
     * Base address from the api.url system property, falling back to the built-in default. It must
     * stay declared above the endpoints; a field initialized before it would see null and produce
     * text such as nulljsp/search. Reassigning it later changes neither the endpoint strings
     * already built nor a client already created. The paths have no leading slash, so the base
     * must end in one: a base ending in /api would yield /apijsp/search. Retrofit also rejects a
     * base URL whose path lacks the trailing slash.
     */
    public static String LOCALITY_URL=System.getProperty("api.url", "https://bd.service.example/");
    /**
     * 登录接口
     */
    public static final String VERFITYPHONE=LOCALITY_URL+"jsp/user/checkPhone";
    public static final String REGISTER=LOCALITY_URL+"jsp/user/register";
    public static final String QUICKPHONE_LOGIN=LOCALITY_URL+"jsp/user/phoneLogin";
    public static final String LOGIN=LOCALITY_URL+"jsp/user/login";
    public static final String PHONE_CODE=LOCALITY_URL+"jsp/sms/phoneCode";
    /**
     * Resolves to jsp/user/changePassword, a different path from UPDATEPWD's jsp/user/password.
     */
    public static final String REMEMBER_PASSWORD=LOCALITY_URL+"jsp/user/changePassword";

    /**
     * 关键词搜索
     */
    public static final String EVALUATING=LOCALITY_URL+"jsp/platform";
    /**
     * Same path as EDUCATIONList, so both names resolve to one identical URL.
     */
    public static final String ZHENGCE=LOCALITY_URL+"jsp/informationList";
    public static final String SEARCH=LOCALITY_URL+"jsp/search";
    public static final String DETAILS=LOCALITY_URL+"jsp/platFormInfo";
    public static final String HAVENEVIEW=LOCALITY_URL+"jsp/detailLable";
    /**
     * Same path as SUBJECTPOP further down.
     */
    public static final String CURRICULUM=LOCALITY_URL+"jsp/curriculumList";
    public static final String CLAZZ=LOCALITY_URL+"jsp/clazzList";
    public static final String  EDUCATION=LOCALITY_URL+"jsp/informationColumn";
    public static final String EDUCATIONList=LOCALITY_URL+"jsp/informationList";





    /**
     * 地址其他接口
     */
    public static final String INSERTADDRESS=LOCALITY_URL+"jsp/user/operation/addAddress";
    /**
     * Address endpoints sit under jsp/user/operation/, as do the phone-change, collection and
     * share endpoints below.
     */
    public static final String ADDRESS=LOCALITY_URL+"jsp/user/operation/userDeliveryAddressList";
    /**
     * Despite the name DEFAULT, this resolves to the updateAddress path.
     */
    public static final String DEFAULT=LOCALITY_URL+"jsp/user/operation/updateAddress";
    /**
     * 修改密码
     */
    public static final String UPDATEPWD=LOCALITY_URL+"jsp/user/password";

    /*
    *修改手机号第一步
    */
    public static final String UPDATEPHONE=LOCALITY_URL+"jsp/user/operation/verifyPhone";
    /**
     * 修改新手机
     */
    public static final String NEWPHONE=LOCALITY_URL+"jsp/user/operation/updatePhone";
    /**
     * 查询默认地址
     */
    public static final String SELECTDEFAULTADDRESS=LOCALITY_URL+"jsp/user/operation/userDeliveryAddress";
    /**
     * 删除地址
     */
    public static final String DELETEADDRESS=LOCALITY_URL+"jsp/user/operation/delAddress";
    /**
     * 修改名字
     */
    public static final String UPDATENAME=LOCALITY_URL+"jsp/userInfo/updateNickname";
    /**
     * 添加孩子
     */

    public static final String INSERTCHILDREN=LOCALITY_URL+"jsp/userInfo/addChildren";
    /**
     *查询孩子
     */

    public static final String CHILDREN=LOCALITY_URL+"jsp/userInfo/childrenList";
    /**
     *修改孩子
     */
    public static final String UPDATECHILDREN=LOCALITY_URL+"jsp/userInfo/updateChildren";
    /**
     * 获取个人信息 展示
     */
    public static final String USERINFODETAIL=LOCALITY_URL+"jsp/userInfo/getUserInfoDetail";


    /**
     * 修改个人信息
     */
    public static final String UPDATEUSERINFODETAIL=LOCALITY_URL+"jsp/userInfo/updateUserInfoDetail";
    /**
     * 广告
     */
    public static final String AD=LOCALITY_URL+"jsp/slideshow";
    /**
     * 幻灯片
     */
    public static final String SLIDESHOW=LOCALITY_URL+"jsp/advertising";

    /**
     * 查询订单列表
     */
    public static final String ORDERLIST=LOCALITY_URL+"jsp/orderList";

    /**
     * 上传头像
     */

    public static final String HEADPIC=LOCALITY_URL+"jsp/uploadPic";

    /**
     * 查询积分明细
     */
    public static final String INTEGRAL=LOCALITY_URL+"jsp/userInfo/integralDetail";
    /**
     * 查询积分总额
     */
    public static final String QUERYINTEGRAL=LOCALITY_URL+"jsp/userInfo/integral";
    /**
     *收藏列表
     */
    public static final String COLLECTLIST=LOCALITY_URL+"jsp/user/operation/userCollectList";
    /**
     * 收藏活动，资讯，商品
     */
    public static final String INSERTCOLLECT=LOCALITY_URL+"jsp/user/operation/userCollect";
    /**
     * 取消收藏
     */
    public static final String CANCLECOLLECT=LOCALITY_URL+"jsp/user/operation/delUserCollect";
    /**
     * 判断是否收藏
     */
    public static final String VERIFYCOLLECT=LOCALITY_URL+"jsp/user/operation/isUserCollect";
    /**
     * 福利页面 顶部自定义view
     */
    public static final String PAGEWELFARETOP=LOCALITY_URL+"jsp/areaProduct";
    /**
     * 福利列表
     */
    public static final String PAGEWELFARE=LOCALITY_URL+"jsp/productList";
    /**
     * 线下补习列表
     */
    public static final String PAGEXUEKE=LOCALITY_URL+"jsp/getKechengClazz";

    /**
     * 用户反馈提交
     */
    public static final String USERFEEDBACK=LOCALITY_URL+"jsp/user/userOpinion";
    /**
     * 资讯学区房  课外补习列表
     */
    public static final String INSERTEDUCATION=LOCALITY_URL+"jsp/educationList";
    /**
     * 商城首页列表
     */
    public static final String SHOPLIST=LOCALITY_URL+"jsp/goods/list";

    /**
     * 热点事件
     */
    public static final String MESSAGE=LOCALITY_URL+"jsp/queryMessage";

    /**
     * Resolves to the jsp/financing path.
     */
    public static final String EVAEQUITY=LOCALITY_URL+"jsp/financing";

    /**
     * 披露信息
     */
    public static final String DISCLOSE=LOCALITY_URL+"jsp/disclose";

    /**
     * 跳转记录
     */
    public static final String USERRECORD=LOCALITY_URL+"jsp/userSkip";

    /**
     * 签到列表
     */
    public static final String SIGN=LOCALITY_URL+"jsp/signActivity";

    /**
     * 签到详情
     */
    public static final String SIGNDETAILS=LOCALITY_URL+"jsp/signActivityList";

    /**
     * 邀请
     */
    public static final String INVITE=LOCALITY_URL+"jsp/userInfo/userInvite";

    /**
     * 授课形式
     */
    public static final String SCHFORM=LOCALITY_URL+"jsp/shoukeList";

    /**
     * 上课方式
     */
    public static final String SCHClASSWAY=LOCALITY_URL+"jsp/shangkeList";

    /**
     * 积分任务
     */
    public static final String INTEGRALTASK=LOCALITY_URL+"jsp/userInfo/task";

    /**
     * 退出登陆
     */
    public static final String QUITLOGIN=LOCALITY_URL+"jsp/user/exit";

    /**
     * 分享
     */
    public static final String SHARE=LOCALITY_URL+"jsp/user/operation/userShare";

    /**
     * 商城fragment顶部轮播
     */
    public static final String SHOPBANNER=LOCALITY_URL+"jsp/storeShow";

    /**
     *学科天地 学科pop列表
     */
    public static final String SUBJECTPOP=LOCALITY_URL+"jsp/curriculumList";
    /**
     * 竞赛天地
     */
    public static final String SUBJECTPIC=LOCALITY_URL+"jsp/competitiveProducts";

    /**
     *兑换商品
     */
    public static final String EXCHANGESHOPSUCCESS=LOCALITY_URL+"jsp/goods/buyGoods";
}
