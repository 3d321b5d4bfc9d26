/*
 * Keeps the logged-in account in a lazily created singleton that caches one AccountInfo in memory
 * and mirrors it as JSON in shared prefs under a single key. Almost every per-field setter and
 * getter first calls hasToken, which reloads from prefs when the cache is null and requires a
 * non-empty token. Setters then write the whole object back, while getters without a token return
 * defaults such as "", 0, false, the BUYER code or null. setAccountInfo and updateFromAccount
 * replace the whole object without that check, so one of them must run before the field setters
 * have any effect.
 */
package com.lorlavik.lib.base.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;

import app.prefs.SharedPrefs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 账户信息管理类
 */

public class AccountManager {

    /**
     * Prefs key holding the serialized AccountInfo; loadAccountInfo reads it and saveAccountInfo
     * writes it.
     */
    private static final String ACCOUNT_KEY = "save_account_info_sp_key";

    /**
     * Built by double-checked locking in getInstance; volatile, so other threads see only a fully
     * constructed instance.
     */
    private static volatile AccountManager instance;

    /**
     * In-memory copy of the stored account; null means nothing has been loaded yet or the account
     * was cleared.
     */
    private volatile AccountInfo accountInfo;

    /**
     * Primes the cache from prefs, so the first getInstance call already holds any stored account.
     */
    private AccountManager() {
        loadAccountInfo();
    }

    /**
     * Reads prefs only while the cache is null, so once loaded, later calls return the cached
     * object without parsing again. An empty stored string, as written by clear, leaves the cache
     * null.
     */
    private AccountInfo loadAccountInfo() {
        if (this.accountInfo == null) {
            String accountAppSp = SharedPrefs.getString4(ACCOUNT_KEY);
            if (!TextUtils.isEmpty(accountAppSp)) {
                accountInfo = JSON.parseObject(accountAppSp, AccountInfo.class);
            }
        }
        return accountInfo;
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both passed the outer check from each building an instance.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null account is stored as an empty string rather than removed, and loadAccountInfo treats
     * that empty string as no account.
     */
    private void saveAccountInfo(AccountInfo appAccountInfo) {
        String jsonString = "";
        if (appAccountInfo != null) jsonString = JSON.toJSONString(appAccountInfo);
        SharedPrefs.putString2(ACCOUNT_KEY, jsonString);
    }

    /**
     * Rebuilds the permission map and persists the whole account; with no token the call is
     * silently ignored. Every field setter below follows this same check, change and save pattern.
     */
    public void setDisabledPermissions(List<DisabledPermission> disabledPermissions) {
        if (hasToken()) {
            this.accountInfo.setDisabledPermissions(disabledPermissions);
            saveAccountInfo(this.accountInfo);
        }
    }

    public void setEmail(String email) {
        if (hasToken()) {
            this.accountInfo.setEmail(email);
            saveAccountInfo(this.accountInfo);
        }
    }

    public void setHadMemberOrder(int hadMemberOrder) {
        if (hasToken()) {
            this.accountInfo.setHadMemberOrder(hadMemberOrder);
            saveAccountInfo(this.accountInfo);
        }
    }

    public void setIsMemberShop(int isMemberShop) {
        if (hasToken()) {
            this.accountInfo.setIsMemberShop(isMemberShop);
            saveAccountInfo(this.accountInfo);
        }
    }

    public void setIsStrengthShop(int isStrengthShop) {
        if (hasToken()) {
            this.accountInfo.setIsStrengthShop(isStrengthShop);
            saveAccountInfo(this.accountInfo);
        }
    }

    public void setMobile(String mobile) {
        if (hasToken()) {
            this.accountInfo.setMobile(mobile);
            saveAccountInfo(this.accountInfo);
        }
    }

    public void setNickname(String nickname) {
        if (hasToken()) {
            this.accountInfo.setNickname(nickname);
            saveAccountInfo(this.accountInfo);
        }
    }

    public void setOnlineSubShopFlag(boolean onlineSubShopFlag) {
        if (hasToken()) {
            this.accountInfo.setOnlineSubShopFlag(onlineSubShopFlag);
            saveAccountInfo(this.accountInfo);
        }
    }

    public void setRemark(String remark) {
        if (hasToken()) {
            this.accountInfo.setRemark(remark);
            saveAccountInfo(this.accountInfo);
        }
    }

    public void setRenewFlag(int renewFlag) {
        if (hasToken()) {
            this.accountInfo.setRenewFlag(renewFlag);
            saveAccountInfo(this.accountInfo);
        }
    }

    public void setShopCityMarketId(int shopCityMarketId) {
        if (hasToken()) {
            this.accountInfo.setShopCityMarketId(shopCityMarketId);
            saveAccountInfo(this.accountInfo);
        }
    }

    public void setShopDataStr(String shopDataStr) {
        if (hasToken()) {
            this.accountInfo.setShopDataStr(shopDataStr);
            saveAccountInfo(this.accountInfo);
        }
    }

    public void setShopId(long shopId) {
        if (hasToken()) {
            this.accountInfo.setShopId(shopId);
            saveAccountInfo(this.accountInfo);
        }
    }

    public void setShopName(String shopName) {
        if (hasToken()) {
            this.accountInfo.setShopName(shopName);
            saveAccountInfo(this.accountInfo);
        }
    }

    public void setShopType(String shopType) {
        if (hasToken()) {
            this.accountInfo.setShopType(shopType);
            saveAccountInfo(this.accountInfo);
        }
    }

    public void setStockGoodsPermission(int stockGoodsPermission) {
        if (hasToken()) {
            this.accountInfo.setStockGoodsPermission(stockGoodsPermission);
            saveAccountInfo(this.accountInfo);
        }
    }

    /**
     * Works only while a token already exists, so it can replace a token but cannot set the first
     * one; setAccountInfo or updateFromAccount do that. Setting an empty token makes hasToken
     * false, after which the other setters are ignored and the getters return defaults.
     */
    public void setToken(String token) {
        if (hasToken()) {
            this.accountInfo.setToken(token);
            saveAccountInfo(this.accountInfo);
        }
    }

    public void setType(int type) {
        if (hasToken()) {
            this.accountInfo.setType(type);
            saveAccountInfo(this.accountInfo);
        }
    }

    public void setUserId(int userId) {
        if (hasToken()) {
            this.accountInfo.setUserId(userId);
            saveAccountInfo(this.accountInfo);
        }
    }

    /**
     * 登录成功：整份账号信息替换缓存并写入存储
     */
    public void setAccountInfo(AccountInfo info) {
        // Passing null has the same effect as clear: the cache is emptied and an empty string is
        // stored.
        this.accountInfo = info;
        saveAccountInfo(info);
    }

    /**
     * After this, hasToken and hasShopId return false and every getter returns its default until a
     * new account is set.
     */
    public void clear() {
        this.accountInfo = null;
        saveAccountInfo(null);
    }

    /**
     * Serializable data holder written to and read from prefs by fastjson through its getters and
     * setters.
     */
    public static class AccountInfo implements Serializable {
        private int userId;
        private String nickname;
        private String mobile;
        private String token;
        private String remark;
        private String email;

        private int type;
        private int isMemberShop;
        private int isStrengthShop;
        private int hadMemberOrder;
        private String shopDataStr;
        private int shopCityMarketId;

        private String shopType;

        /**
         * 是否是续费版
         */
        private int renewFlag;

        /**
         * 店铺Id
         */
        private long shopId;

        private String shopName;
        private int stockGoodsPermission;

        /**
         * true : 线上商家
         * false : 线下商家
         */
        private boolean onlineSubShopFlag;

        /**
         * disabled_permission
         */
        public HashMap<String, DisabledPermission> disabledPermissions;

        /**
         * Package-private static accessors that read or write fields directly; hasToken, hasShopId
         * and updateFromAccount use them instead of the public getters and setters.
         */
        static long readShopId(AccountInfo accountInfo) {
            return accountInfo.shopId;
        }

        static String readToken(AccountInfo accountInfo) {
            return accountInfo.token;
        }

        static void writeEmail(AccountInfo accountInfo, String email) {
            accountInfo.email = email;
        }

        static void writeMobile(AccountInfo accountInfo, String mobile) {
            accountInfo.mobile = mobile;
        }

        static void writeNickname(AccountInfo accountInfo, String nickname) {
            accountInfo.nickname = nickname;
        }

        static void writeRemark(AccountInfo accountInfo, String remark) {
            accountInfo.remark = remark;
        }

        static void writeToken(AccountInfo accountInfo, String token) {
            accountInfo.token = token;
        }

        static void writeType(AccountInfo accountInfo, int type) {
            accountInfo.type = type;
        }

        static void writeUserId(AccountInfo accountInfo, int user_id) {
            accountInfo.userId = user_id;
        }

        public HashMap<String, DisabledPermission> getDisabledPermissions() {
            return disabledPermissions;
        }

        public String getEmail() {
            return email;
        }

        public int getHadMemberOrder() {
            return hadMemberOrder;
        }

        public int getIsMemberShop() {
            return isMemberShop;
        }

        public int getIsStrengthShop() {
            return isStrengthShop;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean getOnlineSubShopFlag() {
            return onlineSubShopFlag;
        }

        public String getRemark() {
            return remark;
        }

        public int getRenewFlag() {
            return renewFlag;
        }

        public int getShopCityMarketId() {
            return shopCityMarketId;
        }

        public String getShopDataStr() {
            return shopDataStr;
        }

        public long getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopType() {
            return shopType;
        }

        public int getStockGoodsPermission() {
            return stockGoodsPermission;
        }

        public String getToken() {
            return token;
        }

        public int getType() {
            return type;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * The annotation keeps fastjson from using this List-taking setter when parsing. The
         * existing map is cleared and refilled rather than replaced, so a map obtained earlier
         * from getDisabledPermissions sees the new contents. A null or empty list leaves an empty
         * map, not null.
         */
        @JSONField(deserialize = false)
        public void setDisabledPermissions(List<DisabledPermission> disabledPermissions) {
            if (this.disabledPermissions != null) {
                this.disabledPermissions.clear();
            } else {
                this.disabledPermissions = new HashMap<>();
            }
            if (EmptyCheckUtils.isListNotEmpty(disabledPermissions)) {
                for (DisabledPermission dp : disabledPermissions) {
                    // Keys are the decimal string of each type, and a repeated type overwrites the
                    // earlier entry. Example: types 1, 2, 1 give keys "1" and "2", with "1"
                    // holding the third item.
                    this.disabledPermissions.put(String.valueOf(dp.type), dp);
                }
            }
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHadMemberOrder(int hadMemberOrder) {
            this.hadMemberOrder = hadMemberOrder;
        }

        public void setIsMemberShop(int isMemberShop) {
            this.isMemberShop = isMemberShop;
        }

        public void setIsStrengthShop(int isStrengthShop) {
            this.isStrengthShop = isStrengthShop;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOnlineSubShopFlag(boolean onlineSubShopFlag) {
            this.onlineSubShopFlag = onlineSubShopFlag;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRenewFlag(int renewFlag) {
            this.renewFlag = renewFlag;
        }

        public void setShopCityMarketId(int shopCityMarketId) {
            this.shopCityMarketId = shopCityMarketId;
        }

        public void setShopDataStr(String shopDataStr) {
            this.shopDataStr = shopDataStr;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public void setStockGoodsPermission(int stockGoodsPermission) {
            this.stockGoodsPermission = stockGoodsPermission;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Maps the int type codes 0, 1 and 2 to named constants.
     */
    public enum UserType {

        BUYER(0),
        SHOP(1),
        CHILD(2);
        public int type;

        UserType(int type) {
            this.type = type;
        }

        /**
         * Scans all constants in order and returns the first one whose code matches.
         */
        public static UserType getState(int type) {
            UserType[] as = UserType.values();
            for (UserType a : as) {
                if (a.type == type) {
                    return a;
                }
            }
            // An unknown code such as 5 yields null, so callers must check the result.
            return null;
        }
    }

    /**
     * Returns the live map held by the cached account, not a copy. It is null without a token, and
     * also null when a token exists but no permission map was ever set.
     */
    public HashMap<String, DisabledPermission> getDisabledPermissions() {
        if (hasToken()) {
            return this.accountInfo.getDisabledPermissions();
        }
        return null;
    }

    public String getEmail() {
        if (hasToken()) {
            return this.accountInfo.getEmail();
        }
        // The "" fallback applies only when there is no token; with a token the stored field is
        // returned even if it is null.
        return "";
    }

    public int getHadMemberOrder() {
        if (hasToken()) {
            return this.accountInfo.getHadMemberOrder();
        }
        return 0;
    }

    public int getIsMemberShop() {
        if (hasToken()) {
            return this.accountInfo.getIsMemberShop();
        }
        return 0;
    }

    public int getIsStrengthShop() {
        if (hasToken()) {
            return accountInfo.getIsStrengthShop();
        }
        return 0;
    }

    public String getMobile() {
        if (hasToken()) {
            return this.accountInfo.getMobile();
        }
        return "";
    }

    public String getNickname() {
        if (hasToken()) {
            return this.accountInfo.getNickname();
        }
        return "";
    }

    public boolean getOnlineSubShopFlag() {
        if (hasToken()) {
            return this.accountInfo.getOnlineSubShopFlag();
        }
        return false;
    }

    public String getRemark() {
        if (hasToken()) {
            return this.accountInfo.getRemark();
        }
        return "";
    }

    public int getRenewFlag() {
        if (hasToken()) {
            return this.accountInfo.getRenewFlag();
        }
        return 0;
    }

    public int getShopCityMarketId() {
        if (hasToken()) {
            return this.accountInfo.getShopCityMarketId();
        }
        return 0;
    }

    public String getShopDataStr() {
        if (hasToken()) {
            return this.accountInfo.getShopDataStr();
        }
        return "";
    }

    public long getShopId() {
        if (hasToken()) {
            return this.accountInfo.getShopId();
        }
        return 0;
    }

    public String getShopName() {
        if (hasToken()) {
            return accountInfo.getShopName();
        }
        return "";
    }

    public String getShopType() {
        if (hasToken()) {
            return this.accountInfo.getShopType();
        }
        return "";
    }


    public int getStockGoodsPermission() {
        if (hasToken()) {
            return this.accountInfo.getStockGoodsPermission();
        }
        return 0;
    }

    public String getToken() {
        if (hasToken()) {
            return this.accountInfo.getToken();
        }
        return "";
    }

    public int getType() {
        if (hasToken()) {
            return this.accountInfo.getType();
        }
        // Without a token the account counts as a buyer, code 0.
        return UserType.BUYER.type;
    }

    public int getUserId() {
        if (hasToken()) {
            return this.accountInfo.getUserId();
        }
        return 0;
    }

    /**
     * Needs only a loaded account with a non-zero shopId, not a token. The second loadAccountInfo
     * call returns the cached object without touching prefs.
     */
    public boolean hasShopId() {
        return (loadAccountInfo() != null && AccountInfo.readShopId(loadAccountInfo()) != 0);
    }

    /**
     * Gate used by nearly every getter and setter. It loads from prefs on demand, and a null or
     * empty token counts as absent.
     */
    public boolean hasToken() {
        return (loadAccountInfo() != null) && !TextUtils.isEmpty(AccountInfo.readToken(loadAccountInfo()));
    }

    /**
     * Builds a fresh object holding only these seven fields, so shop data, flags and disabled
     * permissions are stored at their defaults. The new object replaces the cached accountInfo
     * and is written to prefs. A null account does nothing.
     */
    public void updateFromAccount(Account account) {
        if (account != null) {
            AccountInfo old = new AccountInfo();
            AccountInfo.writeUserId(old, account.getUser_id());
            AccountInfo.writeNickname(old, account.getNickname());
            AccountInfo.writeMobile(old, account.getMobile());
            AccountInfo.writeType(old, account.getType());
            AccountInfo.writeEmail(old, account.getEmail());
            // If the account carries an empty token, hasToken is false after the replacement, so
            // the field setters and getters fall back to ignoring writes and returning defaults.
            AccountInfo.writeToken(old, account.getToken());
            AccountInfo.writeRemark(old, account.getRemark());
            setAccountInfo(old);
        }
    }

    /**
     * Entry of the disabled-permission map, which is keyed by the string form of type.
     */
    public static class DisabledPermission implements Serializable {

        public int type;
        public String tips;
        public String title;

        public DisabledPermission() {
        }

        public DisabledPermission(
                String type,
                String tips,
                String title) {

            // Integer.parseInt throws NumberFormatException for a null or non-numeric type: "7"
            // gives 7, while "abc" throws.
            this.type = Integer.parseInt(type);
            this.tips = tips;
            this.title = title;
        }
    }
}
