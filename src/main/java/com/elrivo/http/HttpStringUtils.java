/*
 * Builds GET URLs from plain model objects by reading their fields through reflection.
 */
package com.elrivo.http;

import java.lang.reflect.Field;
import java.net.URLEncoder;

public class HttpStringUtils {
    /**
     * 把model的每个字段以 &字段名=值 的形式接到url后面，值经过url编码
     */
    public static String getHttpGetString(String url, Object model) {
        StringBuilder builder = new StringBuilder(url);
        // Reads only fields declared on the model's own class, static ones included, in whatever
        // order reflection returns them; null becomes an empty value, and spaces turn into +, so a
        // username "a b" adds &username=a+b.
        for (Field field : model.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            try {
                Object value = field.get(model);
                // Every pair starts with '&', so the base url must already hold a '?'.
                builder.append('&').append(field.getName()).append('=')
                        .append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return builder.toString();
    }
}
