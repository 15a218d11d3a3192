/*
 * Maps a card number's six-digit prefix, passed as a long, to a bank name through a fixed table.
 * Several prefixes can map to one bank, and a prefix that is not in the table gives null.
 */
package cn.evrabex.mvp.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 按银行卡号前6位(BIN)查开户行，只收录常见的几个
 */
public class BankUtils {

    private static final Map<Long, String> BANK_NAMES = new HashMap<>();

    static {
        BANK_NAMES.put(622202L, "中国工商银行");
        BANK_NAMES.put(622848L, "中国农业银行");
        BANK_NAMES.put(621700L, "中国建设银行");
        BANK_NAMES.put(436742L, "中国建设银行");
        BANK_NAMES.put(601382L, "中国银行");
        BANK_NAMES.put(622262L, "交通银行");
        BANK_NAMES.put(622588L, "招商银行");
    }

    /**未收录的卡号返回null*/
    public static String getNameOfBank(Context context, long cardPrefix) {
        return BANK_NAMES.get(cardPrefix);
    }
}
