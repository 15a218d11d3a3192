/*
 * Holds the server base addresses and the relative paths of the remote actions the app calls, all
 * as public static final strings with no methods or mutable state. The paths share the /cms prefix
 * and are split by their next segment into user, home, goods and order modules, each ending in
 * .action. The paths carry no host, so a full address needs HOST in front of them, while images
 * come from IMG_HOST. The block comments beside most constants record the request parameters, flag
 * values and returned fields of each action, and they are the only description of that contract
 * here.
 */
package cn.evrabex.mvp.network;

/**
 * 接口关系
 */
public class ApiConfig {
    /**
     * HOST is the base for the server actions below. It has no trailing slash, while the /cms
     * paths begin with one, so appending a path gives exactly one separator. These static final
     * strings are set from literals, which makes them compile-time constants that get copied into
     * the classes using them. A changed value therefore takes effect only after those classes are
     * recompiled as well.
     */
    public static final String HOST = "http://server.example/lrds_cms";
    /**
     * Image addresses use this separate host rather than HOST. Unlike HOST, it has no path segment
     * after the host name, and like HOST it has no trailing slash, so a relative image path can
     * follow it directly.
     */
    public static final String IMG_HOST = "http://image.server.example";//图片地址服务器

    /*
    * 保存用户昵称
    * 参数说明： nickName：用户昵称，必须字段，字符串类型
    * token:用户id，必须字段，字符串类型
    * */
    public static final String API_ADD_USERNANME = "/cms/user/addName.action";
    /*
    * 保存用户退款金额
    * 参数说明：userId：用户id，必须字段，字符串类型
    * userWithdraw：退款金额，数字类型
    *
    * */
    public static final String API_WITHRAW_DEPOSIT = "/cms/user/returnResult.action";

    /*
     * 提现
     * */
    public static final String API_DEPOSIT = "/cms/user/deposit.action";

    /*
      * 获取退款列表
      * 请求参数说明： token：用户id
      * */
    public static final String API_USER_WITHDRAW_INFO = "/cms/user/withdrawRecord.action";

    /*
    * 确认提现
    * 参数说明： token：用户id
    * */
    public static final String API_USER_WITHDRAW_APPLY = "/cms/user/confirmWithdraw.action";

    /* 获取用户累计赚得收益
     *  请求参数说明： userId：用户id  字符串类型
     *            index：这个参数用来区分上面“我赚的收益和推广收益我”，0收益，1推广收益
     * */
    public static final String API_USER_PROFIT_INFO = "/cms/user/shopIncome.action";

    /*
    * 删除提现账户
    * 参数说明：userId：用户id  字符串类型
    *           type: 账户类型，1：银行卡，2：微信号，3：支付宝
    *          是删除的哪一个（这里主要是传银行卡的值的id，就是取银行卡接口里面的值   withdrawId字段的值。）
    *
    * */
    public static final String API_USER_DELETE_ACCOUNT_INFO = "/cms/user/deleteAccount.action";
    /*
     * 获取用户账户信息,即提现信息
     * 参数说明：userId：用户id  字符串类型
     *        index:1：银行卡，2：微信，3：支付宝
     * */
    public static final String API_USER_ACCOUNT_INFO = "/cms/user/clickDepositNew.action";

    /* 添加提现账户
     * 参数说明：userId：用户id  字符串类型
     * type：银行卡1，微信号2，支付宝3
   *       userAccount：银行卡，微信号或者支付宝的账号
   *       userName： 微信账户或者支付宝账户  特有参数
    * bankName： 开户行    特有参数
   *       style  添加常用银行  特有参数
     *          0为银行卡，传0值
     * 不是所有参数都需要，按照对应的用户传参即可，
     * */
    public static final String API_USER_ADD_ACCOUNT_INFO = "/cms/user/addWithdrawAccount.action";

    /*
    * 获取已绑定的银行卡
    * 请求参数：userId：用户id  字符串类型
    * */
    public static final String API_BINDING_BANK = "/cms/user/bindBankCard.action";

    /* 执行推广计划
     * 请求参数说明：token：用户id  字符串类型
     *         product_count：产品数量  数字类型
     * */
    public final static String API_USER_TOTAL_TIME = "/cms/home/iwillBuy.action";
    /* 我的推荐码
     * 请求参数说明：userId：用户id
     * */
    public final static String API_USER_INVITE_CODE = "/cms/home/iwillInvit.action";
    /* 我的推广计划
     * 请求参数说明：tokenId：用户id
     * */
    public final static String API_MY_PROMOTION = "/cms/user/myPromotion.action";


    /**
     * 用户修改密码<br>
     * 包含修改密码,设置提现密码,修改提现密码<br>
     * 参数类型(originPassword,currentPassword)<br>
     * 0,0：修改密码<br>
     * 0,1：修改提现密码<br>
     * 1,0：设置密码<br>
     * 注:如果是设置密码则originPassword为忽略项
     * 请求类型POST
     * */
    public final static String API_UPDATE_PASSWORD = "/cms/user/updatepwd.action";

    /**
     * 找回登陆密码<br>
     * 参数phoneNb:手机号<br>
     * 请求类型POST
     * */
    public final static String API_RETURN_PHONENB = "/cms/user/returnPhone.action";

    /**
     * 找回密码
     * */
    public final static String API_RETURN_PASSWORD = "/cms/user/returnPassword.action";

    /**
     * 获取操作验证码<br>
     * 参数numberId:手机号<br>
     * 参数枚举(5,6,7,8)<br>
     * 8:登陆注册<br>
     * 7:设置支付密码<br>
     * 6:修改登录密码<br>
     * 5:找回登录密码
     * 请求类型POST
     * */
    public final static String API_GET_CAPTCHA = "/cms/user/sendPhoneCode.action";

    /**
     * 用户修改登陆密码<br>
     * 参数tokenId:应用注册时分配的appid<br>
     * 参数numberId:手机号<br>
     * 参数phoneCode:手机验证码<br>
     * 参数loginPwd:用户登录密码<br>
     * 请求类型POST
     * */
    public final static String API_CHANGE_PASSWORD = "/cms/user/updateLoginPwd.action";


    /**
     * 用户修改登陆密码<br>
     * 参数tokenId:应用注册时分配的appid<br>
     * 参数numberId:手机号<br>
     * 参数phoneCode:手机验证码<br>
     * 参数loginPwd:用户支付密码<br>
     * 请求类型POST
     * */
    public final static String API_SETTINGPWD = "/cms/user/mentionPassword.action";

    /**
     * 用户修改提现密码<br>
     * 参数tokenId:应用注册时分配的appid<br>
     * 参数proPasswordOld:忘记密码为空<br>
     * 不为忘记密码时为原密码，忘记密码为空<br>
     * 参数proPasswordRsa:有新密码为新密码，没有新密码为验证码<br>
     *
     * 修改提现密码,传递的参数有两种情况：<br>
     * 一：就是没有登录验证码的时候传递的是新密码的值<br>
     * 二：就是有登录验证码的时候传递的是验证码的值<br>
     * */
    public final static String API_CHANGE_WITHRAW_PWD = "/cms/user/modifyPassword.action";


    /**
     * 商户注册
     * 参数说明：<br>
     * nickName：昵称   String<br>
     *  shopName：商家姓名   String<br>
     *   uFriendcode：推荐码   String<br>
     *   cardNum：身份证号码   String<br>
     *   password：密码   String<br>
     *   phoneCode：验证码   String<br>
     *   phoneNumber   String<br>
     *   recipientsName：收货人姓名   String<br>
     *   recipientsAddress：收货地址   String<br>
     *   recipientsNumber：收货人电话   String<br>
     *   registertype：注册类型      0: 普通用户 1：微信注册    Int
     *    wechatOpenId：微信号openId   String<br>
     * */
    public static final String API_USER_REGISTRY = "/cms/user/userRegister.action";
    /**
     * 商户登录
     * 参数说明：<br>
     * registertype：登录类型 0：手机端登录   1：openId登录   2：提现密码登录   3：shopjson登录                           String <br>
     *    shopjson：  登录类型为3的时候的json  Json类型字符串                  String<br>
     *    password：  登录密码                                                String<br>
     *    numberId：  手机号                                                  String<br>
     *    wechatOpenId：微信号openId                                          String<br>
     *   proPassword：提现密码                                               String<br>
     *    phoneCode：  验证码     登录类型为0的时候，传id传1234，登录类型为4的时候，传手机唯一标识码  String<br>
     * */
    public static final String API_USER_LOGIN = "/cms/user/userLogin.action";

    /**
     * 用户获取推荐码
     * 参数说明：<br>
     * userId：用户id                                                                      String<br>
     * friendcode：任务排序标识，传值4，获取推荐码                                              String<br>
     * Return：<br>
     * ufriendcode：用户自己的邀请码                                                            String<br>
     * */
    public static final String API_USER_MESSAGE = "/cms/user/userInfo.action";


    /**
     * 获取商品购买剩余时间（获取侠侣列表）
     * 参数说明：<br>
     * userId：用户id                                                                  String<br>
     * Return：<br>
     * buyCount：商品数量（上架商品）                                                  int<br>
     * purchaseCount：市场商品数量（上架商品）                                          int<br>
     * totalCount：总份数                                                            int<br>
     * */
    public static final String API_USER_GET_BUYNUMBER = "/cms/home/returnBuyNum.action";

    /*
    * 云币逛一逛
    * 商品正面图层详情
    * */
    public static final String API_PRODUCT_DETAIL = "/cms/goods/getGoodsDetail.action";


    /**
     * 根据分类id获取云币逛一逛的列表
     * 参数说明：<br>
     * pageSize：请求记录数量                                                         int<br>
     * attribute：商品图片类型，传值6，要获取识别图，3D图                                String<br>
     * id：用户商品关联id                                                            String<br>
     * Return：<br>
     * imageKeys：商品识别图key                                                        String<br>
     * imagePath：商品图片                                                            String<br>
     *      <imgs>商品图片列表                                                        array<br>
     *         </imgs>                                                                array<br>
     * */
    public static final String API_ITEM_BY_ID = "/cms/home/getGoodsByCategoryID.action";

    /**
     * 订单页面地址
     * 参数说明：<br>
     * userId：用户id                                         String<br>
     * Return：<br>
     * id：地址id                                             String<br>
     * recipientsName：收货人                                 String<br>
     * recipientsAddress：收货人详细地址                       String<br>
     * recipientsNumber：收货人电话                            String<br>
     * */
    public static final String API_ORDER_ADDRESS_INFO = "/cms/order/topay.action";

    /**
     * Holds exactly the same string as API_ORDER_CONFIRM further down, so both constants address
     * the createOrder action. They are two separate literals, so editing one leaves the other
     * unchanged. The parameter list documented under API_ORDER_CONFIRM describes this same path.
     */
    public static final String API_ORDER_ITEM_LIST = "/cms/order/createOrder.action";
    /**
     * 订单确认
     * 参数说明:
     * userId：String   用户id
     * goodsId：String   商品id
     * isBuy：int    购买还是预定（0标志商品购买，1标志预定）
     *
     * */
    public static final String API_CONFIRM = "/cms/order/confirm.action";


    /**
     * 提交订单
     * 参数说明：goodsId：String     商品id
     * orderBy：id：String       选择的地址id
     * pfimage：String    photo_id字段   拍摄图片返回的id，多张图片以，号分割
     * userId：String      用户id
     * pfvides：String    photo_id字段   拍摄视频返回的id，多张视频以，号分割
     * isBuy：int     购买还是预定（0标志商品购买，1标志预定）
     * orderBuyNum：int     用户输入的商品购买数量
     *  orderId：String：订单id
     *  shopjson：门店详情json字符串
     *  productDescription：拍摄视频的简介
     * */
    public static final String API_ORDER_CONFIRM = "/cms/order/createOrder.action";
    /***
     * 获取订单列表
     * 参数说明：orderStatus：String 订单分类下标,请求未开蛋传以下值：(已取消，待付款，待发货，待收货，未开蛋，已开蛋，已完成，退款处理)///0 1 2 3 4 5 6 7
     * type: 订单搜索类型   int  1为搜索单号  0为全部
     * orderId：int    订单id，查找的时候需要
     *
     * request：
     * shangeorderstatus：int：订单下表
     * Result：
     *  orderId：String：订单id
     *  isBuy：int：是否已经购买
     *  orastatus:int：（已取消，待付款，待发货，待收货，未开蛋，已开蛋，已完成，退款处理）///0 1 2 3 4 5 6 7
     *  actualSellPrice：String:实际支付价格
     *  egimgs：数组：开蛋详情
     *  egid  开蛋id
     *  egName  开蛋名称
     *  egImg  开蛋图片
     *  itemNumber：int：商品数量
     *  pdusername：String：用户名
     *  pdphone：String：电话
     *  pdaddress：String：地址
     *
     * */

    public static final String API_ORDER_GET_ORDER_LIST = "/cms/order/getOrderList.action";
    /**
     * Order-module action whose last segment is wxpay. It shares the /cms/order prefix with topay,
     * confirm, createOrder, getOrderList and viewLogistics, and no parameter notes are kept for it
     * here.
     */
    public static final String API_ORDER_WE_CHAT_PAY_PARAM = "/cms/order/wxpay.action";
    public static final String API_ORDER_DETAIL = "API_ORDER_DETAIL";

    /**
     * 获取消息列表（包括订单消息以及系统消息）
     * 参数说明：userId：String                     用户id
     * *     isMyinform：boolean                 判断是系统消息（0）还是订单消息（1）
     *request：
     * Result：id：String           消息id
     *  isMessage：int:            0为新消息，1为旧消息
     *  cont：String                消息文本
     *  sende：Long                 消息发送时间
     *  identification：String      消息类型
     *  orderId：String             订单id
     */
    public static final String API_MESSAGE = "/cms/home/message.action";

    /**
     * 删除消息列表接口
     * 参数说明：userId：String                           用户id
     *    deleteid：String                          消息id
     *      isDelete 		Boolean						 true删除全部消息；false删除指定消息（删除指定消息的时候deleteid必填。）
     */
    public static final String API_MESSAGE_LIST = "/cms/user/myInformInfo.action";
    /**
     * Differs from API_MESSAGE_LIST only by the missing Info suffix, so these two user-module
     * message actions are easy to swap by mistake. The delete parameters described above belong to
     * myInformInfo, not to this path.
     */
    public static final String API_MESSAGE_COUNT = "/cms/user/myInform.action";
    /**
     * Home-module action getStoreHome. It is distinct from getHomePageInfo, used by API_HOME_INFO,
     * even though both read as home data.
     */
    public static final String API_SHOP_INFO = "/cms/home/getStoreHome.action";
    /**
     * The constant's name speaks of a cart, but the path sits under the goods module as
     * getShopcar, not under order. When tracing the server side, search for the path text rather
     * than the constant name.
     */
    public static final String API_CART_ITEM_ACTION="/cms/goods/getShopcar.action";
    /**
     * Address action under the order module, beside topay, whose notes say it also returns the
     * recipient name, address and phone for an order.
     */
    public static final String API_USER_ADDRESS_ACTION="/cms/order/receiveAddress.action";

    /**
     * Home-module action getHomePageInfo. It is one of several actions, with getStoreHome, message
     * and warmthTips, that share the /cms/home prefix.
     */
    public static final String API_HOME_INFO="/cms/home/getHomePageInfo.action";
    /**
     * Order-module action viewLogistics. Like the other paths, it holds no host and needs HOST in
     * front to form a full address.
     */
    public static final String API_VIEW_LOGISTICS="/cms/order/viewLogistics.action";
    /**
     * User-module action saveOpenID. The registration and login notes above also take a
     * wechatOpenId parameter, which matches the OpenID in this action's name.
     */
    public static final String API_USER_SAVE_OPENID = "/cms/user/saveOpenID.action";
    /**
     * 给粉丝发温情消息
     */
    public static final String API_WARMTH_TIPS = "/cms/home/warmthTips.action";
    /**
     * 获取数据字典的版本控制
     */
    public static final String API_UPDATE = "/cms/home/versionControl.action";

}
