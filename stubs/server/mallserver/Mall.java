package mallserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stands in for the mall backend's logic: the state it keeps in memory and the reply of every path the app calls
 * (MallServer serves it over HTTP). Every record is a JSONObject holding the keys the app reads.
 */
class Mall {

    /**
     * What the shop ships with: app version, marquee notices, carousel, categories and goods (shopID 0 = home page).
     */
    private static final String SEED = "{"
            + "'version':{'versionCode':1,'versionNum':'1.0.0','content':'修复问题；优化体验','url':'http://shop.example/app/ccmall.apk','md5':''},"
            + "'notices':[{'content':'欢迎来到商城'},{'content':'每周五上新，敬请关注'}],"
            + "'carousel':["
            + "{'carouselId':'1','picName':'新品上市','picPath':'/upload/ad/1.jpg','redirectPath':'','shopID':0},"
            + "{'carouselId':'2','picName':'限时特惠','picPath':'/upload/ad/2.jpg','redirectPath':'','shopID':0},"
            + "{'carouselId':'3','picName':'一号店','picPath':'/upload/ad/3.jpg','redirectPath':'','shopID':1}],"
            + "'categories':["
            + "{'categoryID':1,'categoryName':'美妆','categoryType':2,'picPath':'/upload/cat/1.png','shopID':0},"
            + "{'categoryID':2,'categoryName':'食品','categoryType':2,'picPath':'/upload/cat/2.png','shopID':0},"
            + "{'categoryID':3,'categoryName':'超值礼包','categoryType':1,'picPath':'/upload/cat/3.png','shopID':1},"
            + "{'categoryID':4,'categoryName':'推荐','categoryType':2,'picPath':'/upload/cat/4.png','shopID':1},"
            + "{'categoryID':5,'categoryName':'家居','categoryType':2,'picPath':'/upload/cat/5.png','shopID':0},"
            + "{'categoryID':6,'categoryName':'数码','categoryType':2,'picPath':'/upload/cat/6.png','shopID':0},"
            + "{'categoryID':7,'categoryName':'母婴','categoryType':2,'picPath':'/upload/cat/7.png','shopID':0},"
            + "{'categoryID':8,'categoryName':'服饰','categoryType':2,'picPath':'/upload/cat/8.png','shopID':0},"
            + "{'categoryID':9,'categoryName':'家纺','categoryType':1,'picPath':'/upload/cat/9.png','shopID':2},"
            + "{'categoryID':10,'categoryName':'数码精选','categoryType':2,'picPath':'/upload/cat/10.png','shopID':3}],"
            + "'goods':["
            + "{'goodsId':1,'goodsName':'护肤礼盒','goodsDesc':'补水保湿三件套','goodsPrice':99.0,'marketPrice':139.0,'goodsImage':'/upload/goods/1.jpg','categoryID':3,'home':true},"
            + "{'goodsId':2,'goodsName':'蚕丝被','goodsDesc':'200x230cm','goodsPrice':169.0,'marketPrice':259.0,'goodsImage':'/upload/goods/2.jpg','categoryID':3,'home':false},"
            + "{'goodsId':3,'goodsName':'坚果礼包','goodsDesc':'每日坚果30袋','goodsPrice':19.9,'marketPrice':29.9,'goodsImage':'/upload/goods/3.jpg','categoryID':4,'home':true},"
            + "{'goodsId':4,'goodsName':'蓝牙耳机','goodsDesc':'降噪 长续航','goodsPrice':199.0,'marketPrice':299.0,'goodsImage':'/upload/goods/4.jpg','categoryID':4,'home':false},"
            + "{'goodsId':5,'goodsName':'四件套','goodsDesc':'纯棉 1.8m床','goodsPrice':129.0,'marketPrice':199.0,'goodsImage':'/upload/goods/5.jpg','categoryID':9,'home':false},"
            + "{'goodsId':6,'goodsName':'充电宝','goodsDesc':'10000mAh','goodsPrice':89.0,'marketPrice':129.0,'goodsImage':'/upload/goods/6.jpg','categoryID':10,'home':false}]"
            + "}";

    private static final long CODE_LIFE = 10 * 60 * 1000;

    private final JSONObject seed = JSON.parseObject(SEED);
    private final List<JSONObject> users = new ArrayList<>();
    private final Map<String, JSONObject> codes = new HashMap<>();
    private final List<JSONObject> carts = new ArrayList<>();
    private final List<JSONObject> addresses = new ArrayList<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final List<JSONObject> accounts = new ArrayList<>();
    private final List<JSONObject> withdrawals = new ArrayList<>();
    private final List<JSONObject> profits = new ArrayList<>();
    private final List<JSONObject> informs = new ArrayList<>();
    private final Random random = new Random();
    private int seq;

    Mall() {
        // the seed user 13800000000 / 123456, his inviter, his earlier income and his address
        JSONObject inviter = addUser("13900000000", "123456", "李四", "110101199003070011", null);
        JSONObject user = addUser("13800000000", "123456", "张三", "110105198808080023", inviter);
        profit(user, 100.0, "2024-01-02");
        addresses.add(obj("id", ++seq, "userID", id(user), "userName", "张三", "phone", "13800000000", "province", "广东省",
                "city", "深圳市", "area", "南山区", "address", "科技园1号", "isDefault", 1));
    }

    JSONObject call(String path, Map<String, String> p) {
        JSONObject u = first(where(users, "id", p.get("userID")));
        switch (path) {
            case "/cms/user/sendPhoneCode.action": return sendPhoneCode(p);
            case "/cms/user/userRegister.action": return register(p);
            case "/cms/user/userLogin.action": return login(p);
            case "/cms/user/returnPhone.action": return ok(obj("phoneNo", u == null ? "" : u.getString("phone")));
            case "/cms/user/userInfo.action":
                return u == null ? fail("请先登录") : ok(obj("name", u.getString("name"), "phone", u.getString("phone"),
                        "userCode", u.getString("idCard"), "ufriendcode", u.getString("invitedCode")));
            case "/cms/user/addName.action": return addName(u, p);
            case "/cms/user/updatepwd.action": return forgotPassword(p);
            case "/cms/user/updateLoginPwd.action": return changePassword(u, p);
            case "/cms/user/mentionPassword.action":
            case "/cms/user/modifyPassword.action": return setWithdrawPassword(u, p);
            case "/cms/user/returnPassword.action":
                return u != null && !u.getString("withdrawPwd").isEmpty() ? ok(obj()) : fail("请先设置提现密码");
            case "/cms/user/returnResult.action":
                return u != null && !u.getString("withdrawPwd").isEmpty()
                        && u.getString("withdrawPwd").equalsIgnoreCase(p.get("userPassword")) ? ok(obj()) : fail("提现密码错误");
            case "/cms/user/saveOpenID.action": return saveOpenId(u, p);
            case "/cms/user/clickDepositNew.action": return accountsOf(u);
            case "/cms/user/addWithdrawAccount.action": return addAccount(u, p);
            case "/cms/user/bindBankCard.action": return bindBankCard(u, p);
            case "/cms/user/deleteAccount.action": return deleteAccount(u, p);
            case "/cms/user/deposit.action": return deposit(u, p);
            case "/cms/user/confirmWithdraw.action": return confirmWithdraw(u, p);
            case "/cms/user/withdrawRecord.action": return withdrawRecord(u);
            case "/cms/user/shopIncome.action": return shopIncome(u);
            case "/cms/user/myPromotion.action": return myPromotion(u);
            case "/cms/user/myInformInfo.action": return informList(u, p);
            case "/cms/user/myInform.action": return informCount(u);
            case "/cms/home/iwillBuy.action": return iwillBuy(u);
            case "/cms/home/warmthTips.action": return warmthTips(u);
            case "/cms/home/iwillInvit.action":
                return u == null ? fail("请先登录") : ok(obj("invitedCode", u.getString("invitedCode"), "invitedCode2", u.getString("invitedCode2"),
                        "share", "http://shop.example/lrds_cms/share?code=" + u.getString("invitedCode")));
            case "/cms/home/getHomePageInfo.action":
                return ok(obj("carouseInfo", where(seed.getJSONArray("carousel"), "shopID", 0),
                        "categoryInfo", where(seed.getJSONArray("categories"), "shopID", 0),
                        "goodsInfo", where(seed.getJSONArray("goods"), "home", true)));
            case "/cms/home/getStoreHome.action": return storeHome(u, p);
            case "/cms/home/getGoodsByCategoryID.action":
                return ok(obj("goodsInfo", where(seed.getJSONArray("goods"), "categoryID", i(p.get("categoryID")))));
            case "/cms/goods/getGoodsDetail.action": return goodsDetail(p);
            case "/cms/home/message.action":
                return ok(seed.getJSONArray("notices")).fluentPut("messageInfo", seed.getJSONArray("notices"));
            case "/cms/home/versionControl.action":
                return ok(seed.getJSONObject("version")).fluentPutAll(seed.getJSONObject("version"));
            case "/cms/goods/getShopcar.action": return cart(u, p);
            case "/cms/order/topay.action": return orderAddress(u);
            case "/cms/order/createOrder.action": return createOrder(u, p);
            case "/cms/order/wxpay.action": return wxpay(p);
            case "/cms/order/wxnotify.action": return wxnotify(p);
            case "/cms/order/getOrderList.action": return orderList(u, p);
            case "/cms/order/confirm.action": return confirmReceipt(p);
            case "/cms/order/viewLogistics.action": return logistics(p);
            case "/cms/order/receiveAddress.action": return address(u, p);
            default: return fail("没有这个接口：" + path);
        }
    }

    // ---------------------------------------------------------------- users and passwords

    private JSONObject addUser(String phone, String pwd, String name, String idCard, JSONObject parent) {
        int id = ++seq;
        JSONObject u = obj("id", id, "phone", phone, "pwd", md5(pwd), "name", name, "idCard", idCard, "withdrawPwd", "",
                "openid", "", "invitedCode", String.valueOf(100000 + 2 * id), "invitedCode2", String.valueOf(100001 + 2 * id),
                "parentID", id(parent), "parentInviCode", parent == null ? "" : parent.getString("invitedCode"), "buyNum", 0, "round", 0);
        users.add(u);
        return u;
    }

    private JSONObject sendPhoneCode(Map<String, String> p) {
        String phone = p.get("phone");
        if (phone == null || phone.isEmpty()) {
            return fail("请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, obj("code", code, "time", System.currentTimeMillis()));
        return reply(true, "已发送", obj("code", code));
    }

    String smsCode(String phone) {
        JSONObject code = codes.get(phone);
        return code == null ? null : code.getString("code");
    }

    /**
     * True when verifyCode is the live code sent to that phone; the code is then used up.
     */
    private boolean useCode(String phone, Map<String, String> p) {
        JSONObject code = phone == null ? null : codes.get(phone);
        if (code == null || !code.getString("code").equals(p.get("verifyCode"))
                || System.currentTimeMillis() - code.getLongValue("time") > CODE_LIFE) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /**
     * invitedCode is the inviter's code (either of his two), who becomes the parent.
     */
    private JSONObject register(Map<String, String> p) {
        String phone = s(p.get("phone"));
        if (phone.length() != 11 || s(p.get("pwd")).isEmpty()) {
            return fail("请输入手机号和密码");
        }
        if (first(where(users, "phone", phone)) != null) {
            return fail("该手机号已注册");
        }
        JSONObject parent = first(where(users, "invitedCode", p.get("invitedCode")));
        if (parent == null) {
            parent = first(where(users, "invitedCode2", p.get("invitedCode")));
        }
        if (parent == null) {
            return fail("邀请码不存在");
        }
        if (!useCode(phone, p)) {
            return fail("验证码错误");
        }
        JSONObject u = addUser(phone, p.get("pwd"), s(p.get("name")), s(p.get("idCard")), parent);
        u.put("parentInviCode", p.get("invitedCode"));
        return ok(obj("id", id(u)));
    }

    private JSONObject login(Map<String, String> p) {
        JSONObject u = first(where(users, "phone", p.get("phone")));
        if (u == null || !u.getString("pwd").equals(md5(s(p.get("pwd"))))) {
            return fail("账号或密码错误");
        }
        return ok(obj("id", id(u), "phone", u.getString("phone"), "name", u.getString("name")));
    }

    private JSONObject addName(JSONObject u, Map<String, String> p) {
        if (u == null) {
            return fail("请先登录");
        }
        if (s(p.get("name")).trim().isEmpty()) {
            return fail("姓名不能为空");
        }
        u.put("name", p.get("name"));
        return ok(obj());
    }

    private JSONObject forgotPassword(Map<String, String> p) {
        JSONObject u = first(where(users, "phone", p.get("phone")));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!u.getString("idCard").equalsIgnoreCase(p.get("idCard"))) {
            return fail("身份证号不符");
        }
        if (s(p.get("pwd")).isEmpty() || !useCode(p.get("phone"), p)) {
            return fail("验证码错误");
        }
        u.put("pwd", md5(p.get("pwd")));
        return ok(obj());
    }

    /**
     * pwd and newPwd arrive as MD5 of the old and the new password.
     */
    private JSONObject changePassword(JSONObject u, Map<String, String> p) {
        if (u == null || !u.getString("phone").equals(p.get("phone"))) {
            return fail("手机号不符");
        }
        if (!u.getString("pwd").equalsIgnoreCase(p.get("pwd")) || s(p.get("newPwd")).isEmpty()) {
            return fail("原密码错误");
        }
        if (!useCode(p.get("phone"), p)) {
            return fail("验证码错误");
        }
        u.put("pwd", p.get("newPwd").toLowerCase());
        return ok(obj());
    }

    /**
     * Sets or replaces the withdraw password, which arrives as MD5(MD5(pin)).
     */
    private JSONObject setWithdrawPassword(JSONObject u, Map<String, String> p) {
        if (u == null || !u.getString("phone").equals(p.get("phone"))) {
            return fail("手机号不符");
        }
        if (s(p.get("userPassword")).isEmpty() || !useCode(p.get("phone"), p)) {
            return fail("验证码错误");
        }
        u.put("withdrawPwd", p.get("userPassword").toLowerCase());
        return ok(obj());
    }

    private JSONObject saveOpenId(JSONObject u, Map<String, String> p) {
        if (u == null || s(p.get("openid")).isEmpty()) {
            return fail("授权失败");
        }
        u.put("openid", p.get("openid"));
        u.put("unionid", s(p.get("unionid")));
        return ok(obj());
    }

    // ---------------------------------------------------------------- withdraw accounts, profits and withdrawals

    /**
     * All income less all withdrawals.
     */
    private double balance(JSONObject u) {
        double balance = 0;
        for (JSONObject profit : where(profits, "userID", id(u))) {
            balance += profit.getDoubleValue("profitPrice");
        }
        for (JSONObject withdrawal : where(withdrawals, "userID", id(u))) {
            balance -= withdrawal.getDoubleValue("money");
        }
        return round(balance);
    }

    private void profit(JSONObject u, double amount, String day) {
        profits.add(obj("userID", id(u), "createTime", day, "profitPrice", round(amount), "memberNum", members(u).size()));
    }

    private JSONObject accountsOf(JSONObject u) {
        JSONArray list = new JSONArray();
        for (JSONObject account : where(accounts, "userID", id(u))) {
            list.add(obj("accountID", account.getString("accountID"), "accountType", account.getString("accountType"),
                    "accountName", account.getString("accountName"), "accountNumber", account.getString("accountNumber")));
        }
        JSONObject data = obj("totalProfitPrice", balance(u), "userAccount", list);
        if (u == null) {
            return reply(false, "请先登录", data);
        }
        // the withdraw records screen lets the user on only with a withdraw password; the data still comes along
        return u.getString("withdrawPwd").isEmpty() ? reply(false, "请先设置提现密码", data) : ok(data);
    }

    /**
     * Saves a withdraw account and answers null, or answers the failure when the user has it already.
     */
    private JSONObject saveAccount(JSONObject u, String type, String name, String number, Map<String, String> p) {
        for (JSONObject account : where(where(accounts, "userID", id(u)), "accountType", type)) {
            if (account.getString("accountNumber").equals(number)) {
                return fail("该账户已添加");
            }
        }
        accounts.add(obj("accountID", String.valueOf(++seq), "userID", id(u), "accountType", type, "accountName", name,
                "accountNumber", number, "holderName", s(p.get("name")), "idCard", s(p.get("idCard")),
                "openBankBranch", s(p.get("openBankBranch"))));
        return null;
    }

    /**
     * A WeChat (1) or Alipay (2) account; the typed account comes in both weixinAccount and alipayAccount.
     */
    private JSONObject addAccount(JSONObject u, Map<String, String> p) {
        if (u == null || !u.getString("phone").equals(p.get("phone"))) {
            return fail("手机号不符");
        }
        String type = p.get("accountType");
        String number = s("1".equals(type) ? p.get("weixinAccount") : p.get("alipayAccount"));
        if (!"1".equals(type) && !"2".equals(type) || number.isEmpty() || s(p.get("name")).isEmpty()) {
            return fail("请填写完整的账户信息");
        }
        if (!useCode(p.get("phone"), p)) {
            return fail("验证码错误");
        }
        JSONObject failed = saveAccount(u, type, "1".equals(type) ? "微信账户" : "支付宝账户", number, p);
        return failed != null ? failed : ok(obj("weixinAccount", number));
    }

    private JSONObject bindBankCard(JSONObject u, Map<String, String> p) {
        if (u == null) {
            return fail("请先登录");
        }
        if (s(p.get("cardNumber")).length() < 16 || s(p.get("name")).isEmpty() || s(p.get("openBank")).isEmpty()) {
            return fail("请填写完整的银行卡信息");
        }
        JSONObject failed = saveAccount(u, "3", p.get("openBank"), p.get("cardNumber"), p);
        return failed != null ? failed : reply(true, "添加成功", obj());
    }

    private JSONObject deleteAccount(JSONObject u, Map<String, String> p) {
        JSONObject account = first(where(where(accounts, "userID", id(u)), "accountID", p.get("ID")));
        if (account == null) {
            return fail("账户不存在");
        }
        accounts.remove(account);
        return ok(obj());
    }

    /**
     * Records a withdrawal of the typed amount and answers it, or answers why not as a String.
     */
    private Object withdraw(JSONObject u, String money, String type, String number) {
        double amount = round(d(money));
        if (amount <= 0) {
            return "提现金额有误";
        }
        if (amount > balance(u)) {
            return "余额不足";
        }
        JSONObject record = obj("billRecordID", ++seq, "userID", id(u), "money", amount, "withdrawTime", now(0),
                "accountType", type, "accountNumber", number, "expectArriveTime", now(24 * 3600 * 1000L));
        withdrawals.add(record);
        return record;
    }

    /**
     * To WeChat (type 1), the account being the saved openid.
     */
    private JSONObject deposit(JSONObject u, Map<String, String> p) {
        if (u == null || u.getString("openid").isEmpty()) {
            return fail("请先授权微信");
        }
        Object result = withdraw(u, p.get("money"), "1", u.getString("openid"));
        return result instanceof String ? fail((String) result) : reply(true, "提现申请已提交", obj())
                .fluentPut("expectArriveTime", ((JSONObject) result).getString("expectArriveTime"));
    }

    /**
     * To an Alipay (2) or bank (3) account of the user's.
     */
    private JSONObject confirmWithdraw(JSONObject u, Map<String, String> p) {
        JSONObject account = first(where(where(where(accounts, "userID", id(u)), "accountID", p.get("accountID")),
                "accountType", p.get("accountType")));
        if (account == null) {
            return fail("请选择提现账户");
        }
        Object result = withdraw(u, p.get("money"), account.getString("accountType"), account.getString("accountNumber"));
        if (result instanceof String) {
            return fail((String) result);
        }
        JSONObject record = (JSONObject) result;
        return ok(obj("weixinAccount", account.getString("accountNumber"), "money", record.getDoubleValue("money"),
                "ExpectArriveTime", record.getString("expectArriveTime")));
    }

    private JSONObject withdrawRecord(JSONObject u) {
        if (u == null) {
            return fail("请先登录");
        }
        JSONArray list = new JSONArray();
        for (JSONObject record : where(withdrawals, "userID", id(u))) {
            list.add(0, obj("billRecordID", record.getIntValue("billRecordID"), "money", record.getDoubleValue("money"),
                    "withdrawTime", record.getString("withdrawTime")));
        }
        return ok(obj("withdrawRecordInfo", list, "totalProfitPrice", balance(u)));
    }

    /**
     * Newest first, each row carrying the running total of income up to it.
     */
    private JSONObject shopIncome(JSONObject u) {
        if (u == null) {
            return fail("请先登录");
        }
        JSONArray list = new JSONArray();
        double total = 0;
        for (JSONObject profit : where(profits, "userID", id(u))) {
            total = round(total + profit.getDoubleValue("profitPrice"));
            list.add(0, obj("createTime", profit.getString("createTime"), "profitPrice", profit.getDoubleValue("profitPrice"),
                    "totalProfitPrice", total, "memberNum", profit.getIntValue("memberNum")));
        }
        return ok(list);
    }

    // ---------------------------------------------------------------- promotion: rounds and the tree

    /**
     * Direct invitees and theirs.
     */
    private List<JSONObject> members(JSONObject u) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject child : where(users, "parentID", id(u))) {
            list.add(child);
            list.addAll(where(users, "parentID", id(child)));
        }
        return list;
    }

    /**
     * May buy now: purchases left in the current round (3 in round 0, 2 in rounds 1-2, then 1; no limit from 16 on).
     */
    private boolean mayBuy(JSONObject u) {
        int target = 0;
        for (int r = 0; r <= u.getIntValue("round"); r++) {
            target += r == 0 ? 3 : r <= 2 ? 2 : 1;
        }
        return u.getIntValue("round") >= 16 || u.getIntValue("buyNum") < target;
    }

    private JSONObject iwillBuy(JSONObject u) {
        if (u == null) {
            return reply(false, "请先登录", obj("buyNum", 0, "round", 0, "flag", false, "name", ""));
        }
        return ok(obj("buyNum", u.getIntValue("buyNum"), "round", u.getIntValue("round"), "flag", mayBuy(u), "name", u.getString("name")));
    }

    /**
     * One reminder for each member who has not finished his round.
     */
    private JSONObject warmthTips(JSONObject u) {
        JSONArray list = new JSONArray();
        for (JSONObject member : members(u)) {
            if (mayBuy(member)) {
                list.add(obj("msg", "您的好友" + member.getString("name") + "(" + member.getString("phone") + ")还没有完成购物，快去提醒他吧",
                        "mobile", member.getString("phone")));
            }
        }
        return ok(list);
    }

    private JSONObject person(JSONObject u) {
        return obj("name", u.getString("name"), "phone", u.getString("phone"), "buyNum", u.getIntValue("buyNum"),
                "parentInviCode", u.getString("parentInviCode"), "invitedCode", u.getString("invitedCode"),
                "invitedCode2", u.getString("invitedCode2"));
    }

    private JSONObject myPromotion(JSONObject u) {
        if (u == null) {
            return fail("请先登录");
        }
        JSONArray members = new JSONArray();
        for (JSONObject child : where(users, "parentID", id(u))) {
            JSONArray grandChildren = new JSONArray();
            for (JSONObject grandChild : where(users, "parentID", id(child))) {
                grandChildren.add(person(grandChild));
            }
            members.add(person(child).fluentPut("members", grandChildren));
        }
        return ok(person(u).fluentPut("members", members));
    }

    // ---------------------------------------------------------------- messages

    private void inform(JSONObject u, int type, String title, String content) {
        informs.add(obj("informID", ++seq, "userID", id(u), "type", type, "informTitle", title, "informContent", content,
                "createTime", now(0), "isRead", "N"));
    }

    /**
     * type 1 purchase, 2 order notices; newest first; serving the list marks it read.
     */
    private JSONObject informList(JSONObject u, Map<String, String> p) {
        if (u == null) {
            return fail("请先登录");
        }
        JSONArray list = new JSONArray();
        for (JSONObject inform : where(where(informs, "userID", id(u)), "type", i(p.get("type")))) {
            list.add(0, obj("informID", inform.getIntValue("informID"), "informTitle", inform.getString("informTitle"),
                    "informContent", inform.getString("informContent"), "createTime", inform.getString("createTime"),
                    "isRead", inform.getString("isRead")));
            inform.put("isRead", "Y");
        }
        return ok(list);
    }

    private JSONObject informCount(JSONObject u) {
        if (u == null) {
            return fail("请先登录");
        }
        List<JSONObject> unread = where(where(informs, "userID", id(u)), "isRead", "N");
        return ok(obj("buyNotiNum", where(unread, "type", 1).size(), "orderNotiNum", where(unread, "type", 2).size()));
    }

    // ---------------------------------------------------------------- shops and goods

    /**
     * goodsNum is the cart quantity plus one: the shop page shows it less one.
     */
    private JSONObject storeHome(JSONObject u, Map<String, String> p) {
        int shopId = i(p.get("shopID"));
        List<JSONObject> categories = where(seed.getJSONArray("categories"), "shopID", shopId);
        JSONArray suits = new JSONArray();
        JSONArray singles = new JSONArray();
        for (JSONObject category : categories) {
            (category.getIntValue("categoryType") == 1 ? suits : singles)
                    .addAll(where(seed.getJSONArray("goods"), "categoryID", category.getIntValue("categoryID")));
        }
        int count = 0;
        for (JSONObject row : where(carts, "userID", id(u))) {
            count += row.getIntValue("goodsNum");
        }
        return ok(obj("goodsNum", count + 1, "carouseInfo", where(seed.getJSONArray("carousel"), "shopID", shopId),
                "categoryInfo", categories, "sutiGoodsInfo", suits, "singleGoodsInfo", singles));
    }

    private JSONObject goods(Object goodsId) {
        return first(where(seed.getJSONArray("goods"), "goodsId", goodsId));
    }

    private JSONObject goodsDetail(Map<String, String> p) {
        JSONObject goods = goods(p.get("goodsID"));
        if (goods == null) {
            return fail("商品不存在");
        }
        return ok(goods.clone().fluentPut("goodsImages", Collections.singletonList(goods.getString("goodsImage"))));
    }

    // ---------------------------------------------------------------- cart

    private JSONArray cartRows(JSONObject u) {
        JSONArray list = new JSONArray();
        for (JSONObject row : where(carts, "userID", id(u))) {
            JSONObject goods = goods(row.getIntValue("goodsID"));
            list.add(obj("shopcarID", row.getIntValue("shopcarID"), "goodsID", row.getIntValue("goodsID"),
                    "goodsName", goods.getString("goodsName"), "goodsDesc", goods.getString("goodsDesc"),
                    "price", goods.getDoubleValue("goodsPrice"), "marketPrice", goods.getDoubleValue("marketPrice"),
                    "goodsNum", row.getIntValue("goodsNum"), "picPath", goods.getString("goodsImage")));
        }
        return list;
    }

    private JSONObject cartRow(JSONObject u, String shopcarId) {
        return first(where(where(carts, "userID", id(u)), "shopcarID", shopcarId.trim()));
    }

    /**
     * type 1 list, 2 add one of goodsID, 3 set goodsNum of shopcarIDs, 4 delete shopcarIDs; each answers with the cart.
     */
    private JSONObject cart(JSONObject u, Map<String, String> p) {
        String type = s(p.get("type"));
        if (!type.equals("1") && u == null) {
            return fail("请先登录");
        }
        if (type.equals("2")) {
            if (goods(p.get("goodsID")) == null) {
                return fail("商品不存在");
            }
            JSONObject row = first(where(where(carts, "userID", id(u)), "goodsID", i(p.get("goodsID"))));
            if (row != null) {
                row.put("goodsNum", row.getIntValue("goodsNum") + 1);
            } else {
                carts.add(obj("shopcarID", ++seq, "userID", id(u), "goodsID", i(p.get("goodsID")), "goodsNum", 1));
            }
        } else if (type.equals("3")) {
            JSONObject row = cartRow(u, s(p.get("shopcarIDs")));
            if (row == null || i(p.get("goodsNum")) < 1) {
                return fail("购物车没有该商品");
            }
            row.put("goodsNum", i(p.get("goodsNum")));
        } else if (type.equals("4")) {
            for (String id : s(p.get("shopcarIDs")).split(",")) {
                carts.remove(cartRow(u, id));
            }
        }
        return ok(cartRows(u));
    }

    // ---------------------------------------------------------------- addresses

    /**
     * type 1 add, 2 delete recvID, 3 list, 4 update recvID; key 1 makes it the default. Each answers with the list.
     */
    private JSONObject address(JSONObject u, Map<String, String> p) {
        if (u == null) {
            return fail("请先登录");
        }
        String type = s(p.get("type"));
        JSONObject address = first(where(where(addresses, "userID", id(u)), "id", i(p.get("recvID"))));
        if (type.equals("1") || type.equals("4")) {
            if (s(p.get("recvName")).isEmpty() || s(p.get("phone")).isEmpty() || s(p.get("address")).isEmpty()) {
                return fail("请填写完整的收货信息");
            }
            if (type.equals("1")) {
                address = obj("id", ++seq, "userID", id(u), "isDefault", where(addresses, "userID", id(u)).isEmpty() ? 1 : 0);
                addresses.add(address);
            } else if (address == null) {
                return fail("地址不存在");
            }
            address.fluentPut("userName", p.get("recvName")).fluentPut("phone", p.get("phone")).fluentPut("province", s(p.get("province")))
                    .fluentPut("city", s(p.get("city"))).fluentPut("area", s(p.get("area"))).fluentPut("address", p.get("address"));
            if ("1".equals(p.get("key"))) {
                for (JSONObject other : where(addresses, "userID", id(u))) {
                    other.put("isDefault", other == address ? 1 : 0);
                }
            }
        } else if (type.equals("2")) {
            addresses.remove(address);
        }
        return ok(where(addresses, "userID", id(u)));
    }

    /**
     * The default address, or the first; addressID 0 when there is none.
     */
    private JSONObject orderAddress(JSONObject u) {
        List<JSONObject> mine = where(addresses, "userID", id(u));
        JSONObject found = first(where(mine, "isDefault", 1));
        if (found == null) {
            found = first(mine);
        }
        if (found == null) {
            return ok(obj("addressID", 0, "userName", "", "userPhone", "", "province", "", "address", ""));
        }
        return ok(obj("addressID", found.getIntValue("id"), "userName", found.getString("userName"), "userPhone", found.getString("phone"),
                "province", found.getString("province"), "city", found.getString("city"), "area", found.getString("area"),
                "address", found.getString("city") + found.getString("area") + found.getString("address")));
    }

    // ---------------------------------------------------------------- orders, payment and logistics

    /**
     * Orders the cart rows goodsCarID to addressID at status 0 (unpaid) and empties those rows.
     */
    private JSONObject createOrder(JSONObject u, Map<String, String> p) {
        if (u == null) {
            return fail("请先登录");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (String id : s(p.get("goodsCarID")).split(",")) {
            JSONObject row = cartRow(u, id);
            if (row != null) {
                rows.add(row);
            }
        }
        if (rows.isEmpty()) {
            return fail("请选择商品");
        }
        JSONObject address = first(where(where(addresses, "userID", id(u)), "id", i(p.get("addressID"))));
        if (address == null) {
            return fail("请选择收货地址！");
        }
        JSONArray details = new JSONArray();
        double total = 0;
        for (JSONObject row : rows) {
            JSONObject goods = goods(row.getIntValue("goodsID"));
            details.add(obj("goodsName", goods.getString("goodsName"), "goodsDesc", goods.getString("goodsDesc"),
                    "goodsPrice", goods.getDoubleValue("goodsPrice"), "goodsMarketPrice", goods.getDoubleValue("marketPrice"),
                    "goodsNum", row.getIntValue("goodsNum"), "goodsPicPath", goods.getString("goodsImage")));
            total = round(total + goods.getDoubleValue("goodsPrice") * row.getIntValue("goodsNum"));
        }
        if (p.containsKey("totalPrice") && Math.abs(d(p.get("totalPrice")) - total) > 0.005) {
            return fail("订单金额有误");
        }
        carts.removeAll(rows);
        int id = ++seq;
        String orderNum = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id);
        orders.add(obj("orderID", id, "orderNum", orderNum, "userID", id(u), "orderStatus", 0, "orderTotalPrice", total,
                "orderDetails", details, "orderMemo", s(p.get("orderMemo")), "address", address.clone(), "createTime", now(0)));
        inform(u, 2, "订单已提交", "您的订单" + orderNum + "已提交，请尽快支付");
        return ok(obj("orderNum", orderNum, "totalPrice", total, "orderID", id));
    }

    /**
     * The order named by orderNo, orderNum, orderID or goodsOrderID.
     */
    private JSONObject order(Map<String, String> p) {
        for (JSONObject order : orders) {
            if (order.getString("orderNum").equals(p.get("orderNo")) || order.getString("orderNum").equals(p.get("orderNum"))
                    || order.getString("orderID").equals(p.get("orderID")) || order.getString("orderID").equals(p.get("goodsOrderID"))) {
                return order;
            }
        }
        return null;
    }

    /**
     * WeChat pay parameters for an unpaid order; the order stays unpaid until wxnotify.
     */
    private JSONObject wxpay(Map<String, String> p) {
        JSONObject order = order(p);
        if (order == null || order.getIntValue("orderStatus") != 0) {
            return fail("订单不存在或已支付");
        }
        String prepayId = "wx" + order.getString("orderNum");
        String nonce = Long.toHexString(random.nextLong());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The sign is the MD5 of prepayid, noncestr and timestamp joined together, in upper case;
        // WeChat Pay signs all the sorted key=value pairs together with the merchant key.
        return ok(obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000000", "prepayid", prepayId, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", timestamp, "sign", md5(prepayId + nonce + timestamp).toUpperCase()));
    }

    /**
     * The payment notice (what the pay provider calls back with): the order is paid and shipped, the buyer's purchase
     * counts, the upline earns 10% and 5%, and the inviter's next round opens once his own round is done.
     */
    private JSONObject wxnotify(Map<String, String> p) {
        // Takes the order from form parameters and checks no signature; a WeChat Pay notice
        // arrives as signed XML and expects an XML reply.
        JSONObject order = order(p);
        if (order == null || order.getIntValue("orderStatus") != 0) {
            return fail("订单不存在或已支付");
        }
        JSONObject buyer = first(where(users, "id", order.getIntValue("userID")));
        JSONArray traces = new JSONArray();
        traces.add(obj("context", "【深圳】已揽收", "ftime", now(0)));
        order.fluentPut("orderStatus", 1).fluentPut("paidTime", now(0))
                .fluentPut("logistics", obj("nu", "SF" + order.getString("orderNum"), "postName", "顺丰速运", "state", "1", "data", traces));
        buyer.put("buyNum", buyer.getIntValue("buyNum") + 1);
        inform(buyer, 2, "支付成功", "您的订单" + order.getString("orderNum") + "已支付，商品已发货");
        JSONObject parent = first(where(users, "id", buyer.getIntValue("parentID")));
        if (parent != null) {
            if (!mayBuy(parent)) {
                parent.put("round", parent.getIntValue("round") + 1);
            }
            inform(parent, 1, "好友购物", "又有小伙伴来你家购物了：" + buyer.getString("name") + "完成了一笔订单");
            profit(parent, order.getDoubleValue("orderTotalPrice") * 0.10, now(0).substring(0, 10));
            JSONObject grandParent = first(where(users, "id", parent.getIntValue("parentID")));
            if (grandParent != null) {
                profit(grandParent, order.getDoubleValue("orderTotalPrice") * 0.05, now(0).substring(0, 10));
            }
        }
        return ok(obj());
    }

    /**
     * orderStatus "0" lists all orders, otherwise those with that status (1 awaiting receipt, 2 completed); newest first.
     */
    private JSONObject orderList(JSONObject u, Map<String, String> p) {
        int status = i(p.get("orderStatus"));
        JSONArray list = new JSONArray();
        for (JSONObject order : where(orders, "userID", id(u))) {
            if (status == 0 || order.getIntValue("orderStatus") == status) {
                list.add(0, obj("orderID", order.getIntValue("orderID"), "orderNum", order.getString("orderNum"),
                        "orderTotalPrice", order.getDoubleValue("orderTotalPrice"), "orderStatus", order.getIntValue("orderStatus"),
                        "isHaveLogistics", order.containsKey("logistics"), "orderDetails", order.getJSONArray("orderDetails")));
            }
        }
        return ok(list);
    }

    private JSONObject confirmReceipt(Map<String, String> p) {
        JSONObject order = order(p);
        if (order == null || order.getIntValue("orderStatus") != 1) {
            return fail("订单不是待收货状态");
        }
        order.put("orderStatus", 2);
        JSONObject logistics = order.getJSONObject("logistics");
        logistics.put("state", "3");
        logistics.getJSONArray("data").add(0, obj("context", "【深圳】已签收", "ftime", now(0)));
        inform(first(where(users, "id", order.getIntValue("userID"))), 2, "确认收货", "您的订单" + order.getString("orderNum") + "已完成");
        return ok(obj());
    }

    private JSONObject logistics(Map<String, String> p) {
        JSONObject order = order(p);
        if (order == null || !order.containsKey("logistics")) {
            return fail("暂无物流信息");
        }
        return ok(order.getJSONObject("logistics"));
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject ok(Object data) {
        return reply(true, "", data);
    }

    private static JSONObject fail(String msg) {
        return reply(false, msg, obj());
    }

    private static JSONObject reply(boolean success, String msg, Object data) {
        return obj("success", success, "msg", msg, "data", data);
    }

    private static JSONObject obj(Object... keysAndValues) {
        JSONObject object = new JSONObject(true);
        for (int k = 0; k < keysAndValues.length; k += 2) {
            object.put((String) keysAndValues[k], keysAndValues[k + 1]);
        }
        return object;
    }

    /**
     * The records of list whose key holds value (compared as text).
     */
    private static List<JSONObject> where(List<?> list, String key, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (Object item : list) {
            if (String.valueOf(((JSONObject) item).get(key)).equals(String.valueOf(value))) {
                found.add((JSONObject) item);
            }
        }
        return found;
    }

    private static JSONObject first(List<JSONObject> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    private static int id(JSONObject user) {
        return user == null ? 0 : user.getIntValue("id");
    }

    private static String s(String value) {
        return value == null ? "" : value;
    }

    private static int i(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double d(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String now(long later) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + later));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
