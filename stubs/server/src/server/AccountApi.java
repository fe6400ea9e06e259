package server;

import com.google.gson.JsonObject;

import server.StandInServer.Refusal;
import server.StandInServer.Req;

/**
 * Stand-in server: accounts (SMS codes, register, password login, tokens, password and phone
 * changes) and the user as the app caches it (UserBean).
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(StandInServer s) {
        s.route("app/login/sendSms", AccountApi::sendSms);
        s.route("app/user/register", AccountApi::register);
        s.route("app/login/loginPassword", AccountApi::loginPassword);
        s.route("app/user/selectUserById", r -> userBean(r.s, r.userParam()));
        s.route("app/login/exit", AccountApi::exit);
        s.route("app/user/forgetPassword", AccountApi::forgetPassword);
        s.route("app/user/updatePhone", AccountApi::updatePhone);
    }

    /** The user as the app caches it: {appUser:{…,token,usersigIm}, footprintnum, couponsnum, userPraise}. */
    static JsonObject userBean(StandInServer s, JsonObject user) {
        int userid = StandInServer.num(user, "userid");
        JsonObject appUser = user.deepCopy();
        appUser.remove("password");
        String token = null;
        for (java.util.Map.Entry<String, Integer> entry : s.tokens.entrySet()) {
            if (entry.getValue() == userid) {
                token = entry.getKey();
            }
        }
        appUser.addProperty("token", token);
        appUser.addProperty("usersigIm", sig(user));
        JsonObject bean = new JsonObject();
        bean.add("appUser", appUser);
        bean.addProperty("footprintnum", s.where("footprints", "userid", userid).size());
        bean.addProperty("couponsnum", s.filter("userCoupons", row -> StandInServer.num(row, "userid") == userid
                && "2".equals(StandInServer.str(row, "is_use"))).size());
        bean.addProperty("userPraise", s.where("praises", "userid", userid).size());
        return bean;
    }

    /** The user's IM signature (the IM stand-in accepts any). */
    static String sig(JsonObject user) {
        return "usersig-" + StandInServer.str(user, "userid");
    }

    /** Refuses unless code is the last one sent to phone; a code is good once. */
    static void checkSms(StandInServer s, String phone, String code) {
        if (code == null || !code.trim().equals(s.sms.get(phone))) {
            throw new Refusal(500, "验证码错误");
        }
        s.sms.remove(phone);
    }

    private static Object sendSms(Req r) {
        String phone = r.need("loginName");
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal(500, "手机号格式不正确");
        }
        String code = String.format("%06d", r.s.random.nextInt(1_000_000));
        r.s.sms.put(phone, code);
        // The code is only printed on the server's console and no text message reaches the phone,
        // unlike a real SMS endpoint, which delivers the code to the number; anyone signing up,
        // logging in with a code or changing a phone reads it from this output.
        System.out.println("SMS " + phone + ": " + code);
        r.msg = "验证码发送成功";
        return true;
    }

    private static Object register(Req r) {
        String phone = r.need("userphone");
        String password = r.need("password");
        checkSms(r.s, phone, r.get("smsCode"));
        if (r.s.find("users", "userphone", phone) != null) {
            throw new Refusal(500, "该手机号已注册");
        }
        checkPassword(password);
        JsonObject user = new JsonObject();
        user.addProperty("userphone", phone);
        user.addProperty("password", password);
        user.addProperty("nickname", "用户" + phone.substring(7));
        user.addProperty("headImg", r.s.base + "files/avatar.png");
        user.addProperty("sex", "");
        user.addProperty("birthday", "");
        user.addProperty("address", "");
        user.addProperty("introduction", "");
        user.addProperty("authority", "0");
        user.addProperty("grade", "1");
        user.addProperty("money", "0.00");
        user.addProperty("merchant", 0);
        user.addProperty("is_customer", 2);
        user.addProperty("is_tuijian", 2);
        user.addProperty("invitationcode", r.s.base + "files/qrcode.png");
        user.addProperty("jiguangid", r.get("jiguangid"));
        user.addProperty("deviceId", r.get("deviceId"));
        user.addProperty("ctime", StandInServer.now());
        r.s.insert("users", "userid", user);
        r.msg = "注册成功";
        return null;
    }

    private static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 16) {
            throw new Refusal(500, "密码为6-16个字符");
        }
    }

    private static Object loginPassword(Req r) {
        JsonObject user = r.s.find("users", "userphone", r.need("userphone"));
        if (user == null) {
            throw new Refusal(500, "用户不存在");
        }
        if (!r.need("password").equals(StandInServer.str(user, "password"))) {
            throw new Refusal(500, "密码错误");
        }
        user.addProperty("jiguangid", r.get("jiguangid"));
        user.addProperty("deviceId", r.get("deviceId"));
        r.s.login(StandInServer.num(user, "userid"));
        r.msg = "登录成功";
        return userBean(r.s, user);
    }

    private static Object exit(Req r) {
        r.user();
        r.s.tokens.remove(r.token);
        r.msg = "退出成功";
        return null;
    }

    private static Object forgetPassword(Req r) {
        String phone = r.need("userphone");
        String password = r.need("newPassword");
        checkSms(r.s, phone, r.get("smsCode"));
        JsonObject user = r.s.find("users", "userphone", phone);
        if (user == null) {
            throw new Refusal(500, "用户不存在");
        }
        checkPassword(password);
        user.addProperty("password", password);
        r.msg = "密码修改成功";
        return null;
    }

    private static Object updatePhone(Req r) {
        JsonObject user = r.user();
        if (!r.need("userphone").equals(StandInServer.str(user, "userphone"))) {
            throw new Refusal(500, "原手机号不正确");
        }
        String phone = r.need("phone");
        checkSms(r.s, phone, r.get("smsCode"));
        if (r.s.find("users", "userphone", phone) != null) {
            throw new Refusal(500, "该手机号已注册");
        }
        user.addProperty("userphone", phone);
        r.msg = "手机号修改成功";
        return null;
    }
}
