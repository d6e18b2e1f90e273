/*
 * Stand-in server (see HHServer): wallet, certificate, bank info and cash. Each doctor's
 * wallet is kept in the form HHWalletHomeInfo reads; a certificate that changes goes back to review,
 * and review() plays the reviewer.
 */
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class WalletRoutes {
    /** Wallets by doctor uuid. */
    public static final Map<Long, JsonObject> WALLETS = new ConcurrentHashMap<>();
    /** "uuid amount bacctid" of each cash apply, in order. */
    public static final List<String> CASHES = new CopyOnWriteArrayList<>();
    /** Uploaded ID photos by URL. */
    public static final Map<String, byte[]> UPLOADS = new ConcurrentHashMap<>();
    /** Card number prefix, bank name, bank id. */
    private static final String[][] BANKS = {
            {"622202", "工商银行", "102"}, {"622848", "农业银行", "103"},
            {"621700", "建设银行", "105"}, {"621483", "招商银行", "308"}};

    static void register(HHServer server) {
        server.page("/wallet/store", "<html><body><h3>积分商城</h3><p>积分可兑换礼品。</p></body></html>");
        server.route("/orderpay/wallet_info", call -> {
            JsonObject wallet = wallet(server, call.doctor()).deepCopy();
            wallet.addProperty("tips", tips(wallet.getAsJsonObject("loginInfo")));
            return wallet;
        });
        server.route("/orderpay/bank_info", call -> {
            call.doctor();
            JsonObject info = new JsonObject();
            info.add("bankinfo", bank(call.require("bacctid")));
            return info;
        });
        server.route("/orderpay/save_cer", call -> saveCer(call, wallet(server, call.doctor()).getAsJsonObject("loginInfo")));
        server.route("/orderpay/upload_card", call -> {
            call.doctor();
            JsonObject photo = new JsonObject();
            String url = "";
            if (call.raw.length > 0) {
                url = server.address() + "/orderpay/card/" + (UPLOADS.size() + 1) + ".jpg";
                UPLOADS.put(url, call.raw);
            }
            photo.addProperty("url", url);
            return photo;
        });
        server.route("/orderpay/get_money_apply", call -> {
            ServerData.Doctor doctor = call.doctor();
            JsonObject wallet = wallet(server, doctor);
            JsonObject cer = wallet.getAsJsonObject("loginInfo");
            if (cer.get("iscardcheck").getAsInt() != 1 || cer.get("isBacctbranchidCheck").getAsInt() != 1) {
                throw new HHServer.ApiError(400, "认证未通过，不能提现");
            }
            JsonObject account = wallet.getAsJsonObject("account");
            BigDecimal money = new BigDecimal(account.get("settlingbalance").getAsString());
            if (money.signum() <= 0) throw new HHServer.ApiError(400, "没有可提现的金额");
            BigDecimal total = new BigDecimal(account.get("allMoneyWithPrepbalance").getAsString());
            account.addProperty("allMoneyWithPrepbalance", total.subtract(money).toPlainString());
            account.addProperty("settlingbalance", "0.00");
            CASHES.add(doctor.uuid + " " + money.toPlainString() + " " + cer.get("bacctid").getAsString());
            return null;
        });
    }

    /** The reviewer's verdict on the ID card of a doctor. */
    public static void review(long uuid, boolean pass) {
        WALLETS.get(uuid).getAsJsonObject("loginInfo").addProperty("iscardcheck", pass ? 1 : -1);
    }

    public static void reset() {
        WALLETS.clear();
        CASHES.clear();
        UPLOADS.clear();
    }

    /** A doctor's wallet; the first doctor starts with money and a passed certificate. */
    private static JsonObject wallet(HHServer server, ServerData.Doctor doctor) {
        return WALLETS.computeIfAbsent(doctor.uuid, uuid -> {
            boolean seed = uuid == 10001;
            JsonObject wallet = new JsonObject();
            JsonObject account = new JsonObject();
            account.addProperty("allMoneyWithPrepbalance", seed ? "1280.00" : "0.00");
            account.addProperty("settlingbalance", seed ? "800.00" : "0.00");
            wallet.add("account", account);
            wallet.addProperty("scoreBalance", seed ? "320" : "");
            wallet.addProperty("scoreURL", server.address() + "/wallet/store");
            JsonObject cer = new JsonObject();
            cer.addProperty("iscardcheck", seed ? 1 : 0);
            cer.addProperty("isBacctbranchidCheck", seed ? 1 : 0);
            if (seed) {
                cer.addProperty("cardId", "110101198001011234");
                cer.addProperty("bacctid", "6222021234567890123");
                cer.addProperty("bacctbank", "工商银行");
                cer.addProperty("bacctbankid", "102");
            }
            wallet.add("loginInfo", cer);
            JsonObject protocol = new JsonObject();
            protocol.addProperty("title", "提现协议");
            protocol.addProperty("content", "<html><body><p>提现金额将在3个工作日内转入认证的银行卡。</p></body></html>");
            wallet.add("protocolInfo", protocol);
            return wallet;
        });
    }

    private static String tips(JsonObject cer) {
        if (cer == null) return "";
        if (cer.get("iscardcheck").getAsInt() == -1) return "身份证审核未通过，请重新上传";
        if (cer.get("isBacctbranchidCheck").getAsInt() == 0) return "银行卡信息未通过验证，请重新填写";
        if (cer.get("iscardcheck").getAsInt() == 0) return "认证信息审核中，请耐心等待";
        return "";
    }

    private static JsonObject bank(String number) throws HHServer.ApiError {
        if (!number.matches("\\d{16,19}")) throw new HHServer.ApiError(400, "银行卡号格式有误");
        for (String[] bank : BANKS) {
            if (number.startsWith(bank[0])) {
                JsonObject info = new JsonObject();
                info.addProperty("bacctbank", bank[1]);
                info.addProperty("bacctbankid", bank[2]);
                return info;
            }
        }
        throw new HHServer.ApiError(400, "未找到开户银行");
    }

    /** A new ID number or photo goes back to review; the bank passes when its number, bank and name agree. */
    private static JsonObject saveCer(HHServer.Call call, JsonObject cer) throws HHServer.ApiError {
        String cardId = call.param("cardId");
        if (cardId != null) {
            if (cardId.length() != 15 && cardId.length() != 18) throw new HHServer.ApiError(400, "身份证号格式有误");
            cer.addProperty("cardId", cardId);
            cer.addProperty("iscardcheck", 0);
        }
        String photo = call.param("cardurl2");
        if (photo != null) {
            if (!UPLOADS.containsKey(photo)) throw new HHServer.ApiError(400, "图片不存在");
            cer.addProperty("cardurl2", photo);
            cer.addProperty("iscardcheck", 0);
        }
        String number = call.param("bacctid");
        if (number != null) {
            JsonObject bank = bank(number);
            boolean pass = bank.get("bacctbankid").getAsString().equals(call.param("bacctbankid"))
                    && call.doctor().info.get("name").getAsString().equals(call.param("bacctname"));
            cer.addProperty("bacctid", number);
            cer.addProperty("bacctbank", call.param("bacctbank"));
            cer.addProperty("bacctbankid", call.param("bacctbankid"));
            cer.addProperty("isBacctbranchidCheck", pass ? 1 : 0);
        }
        return cer;
    }
}
