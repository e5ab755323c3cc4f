/*
 * Sets up Spring Session from values held in JwtUtil: a cookie serializer with its name, path and
 * max age, and a resolver that reads the session id from a request header.
 */
package cn.com.evmeren.amp.config;

import cn.com.evmeren.amp.utils.JwtUtil;

import javax.annotation.Resource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.session.web.http.DefaultCookieSerializer;
import org.springframework.session.web.http.HeaderHttpSessionIdResolver;
import org.springframework.session.web.http.HttpSessionIdResolver;

@Configuration
public class SessionConfig {
	
	@Resource
	private JwtUtil jwtSetting;
	/**
	 * 修改session名称为x-auth-token
	 * @return
	 */
    @Bean
    public DefaultCookieSerializer cookieSerializer() {
        DefaultCookieSerializer serializer = new DefaultCookieSerializer();
        serializer.setCookiePath(jwtSetting.getSessionPath());
        serializer.setCookieName(jwtSetting.getSessionName());
        // The max age is 1800 seconds, which is 30 minutes.
        serializer.setCookieMaxAge(jwtSetting.getSessionExpirateTime());
        return serializer;
    }
	
	@Bean
	public HttpSessionIdResolver httpSessionIdResolver() {
		// The header name is the same sessionName used for the cookie, so clients send the id in
		// an x-auth-token header.
		return new HeaderHttpSessionIdResolver(jwtSetting.getSessionName());
	}
	

}
