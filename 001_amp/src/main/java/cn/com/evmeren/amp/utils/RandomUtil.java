/*
 * Spring bean that makes ids from a random UUID by dropping its four hyphens, turning 36
 * characters into 32.
 */
package cn.com.evmeren.amp.utils;

import java.util.UUID;

import org.springframework.stereotype.Component;

@Component
public class RandomUtil {

    /**
     * 生成唯一ID（32位十六进制）
     */
    public String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
