/*
 * Issues and checks HS256-signed JWTs that carry a fixed subject and audience, signed with a key
 * from the jwt.signing-key property. It also holds the session and header settings that
 * SessionConfig reads through getters. createJsonWebToken and signForSwagger produce tokens.
 * validateJsonWebToken accepts a token only if its subject and audience match these fields and its
 * expiry has not passed.
 */
package cn.com.evmeren.amp.utils;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.security.SignatureException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class JwtUtil {
	
	private static final Logger log = LoggerFactory.getLogger(JwtUtil.class);
	
	private String AUDIENCE = "Amp";
	private String SUBJECT = "ExampleCo";
	@Value("${jwt.signing-key}")
	private String SIGNING_KEY;
	private String userNameKey = "username";
	private String authoritiesKey = "auth";
	
	private String sessionName = "x-auth-token";
	private String sessionPath = "/";
	/**
	 * Seconds; SessionConfig uses it as the cookie max age.
	 */
	private int sessionExpirateTime = 1800;
	
	private String header = "Authorization";
	
	/**
	 * Seconds: 24*60*60 = 86400, one day, multiplied by 1000 where a Date is built.
	 */
	private long expirationTime = 24 * 60 * 60;

	private static final long TOKEN_LIFETIME_SECONDS = 1 * 60 * 60;

	public String createJsonWebToken(String userId) {
		Calendar cal = Calendar.getInstance();
		// TOKEN_LIFETIME_SECONDS is 3600, so the token lasts one hour, not
		// expirationTime.
		Long expiration = cal.getTimeInMillis() + TOKEN_LIFETIME_SECONDS * 1000;
		// The userId goes under the userNameKey claim, not into the subject, which stays the fixed
		// SUBJECT that validation compares.
		return Jwts.builder().claim(userNameKey, userId).setSubject(SUBJECT).setAudience(AUDIENCE)
				.setExpiration(new Date(expiration))
				.signWith(SignatureAlgorithm.HS256, SIGNING_KEY).compact();
	}

	public boolean validateJsonWebToken(String token) throws SignatureException {
		// A bad signature or a malformed token makes parseClaimsJws throw instead of returning
		// false, so callers must handle exceptions as well as the boolean.
		Jws<Claims> parser = Jwts.parser().setSigningKey(SIGNING_KEY)
				.parseClaimsJws(token);
		String subject = parser.getBody().getSubject();
		if (subject.equals(SUBJECT)) {
			String audience = parser.getBody().getAudience();
			if (audience.equals(AUDIENCE)) {
				Date tokenDate = parser.getBody().getExpiration();
				// A token without exp (signForSwagger's) never expires.
				Long tokenTime = tokenDate == null ? Long.MAX_VALUE : tokenDate.getTime();
				Long nowTime = Calendar.getInstance().getTimeInMillis();
				if (nowTime <= tokenTime) {
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * setClaims replaces the whole claim set, so it must come before setSubject and setAudience or
	 * it would drop them; exp is set to now plus 86,400,000 ms.
	 */
	private JwtBuilder initJwtBuilder(Map<String, Object> claims) {
		Date date = new Date(System.currentTimeMillis() + expirationTime * 1000);
		return Jwts.builder()
				.setClaims(claims)
				.setSubject(SUBJECT)
				.setAudience(AUDIENCE)
				.setExpiration(date)
				.signWith(SignatureAlgorithm.HS256, SIGNING_KEY);
	}
	
	public String signForSwagger() {
		log.info("sign token for swagger");
		Map<String, Object> claims = new HashMap<String, Object>();
		claims.put(authoritiesKey, "all");
		claims.put(userNameKey, "swagger-ui-user");
		JwtBuilder builder = this.initJwtBuilder(claims);
		// Clearing exp after initJwtBuilder leaves the token with no exp claim while keeping its
		// subject and audience, so it still passes validateJsonWebToken's checks.
		builder.setExpiration(null);  // token不过期
		return builder.compact();
	}
	
	public String getAUDIENCE() {
		return AUDIENCE;
	}
	public String getSUBJECT() {
		return SUBJECT;
	}
	public String getSIGNING_KEY() {
		return SIGNING_KEY;
	}
	public String getUserNameKey() {
		return userNameKey;
	}
	public String getAuthoritiesKey() {
		return authoritiesKey;
	}
	public String getSessionName() {
		return sessionName;
	}
	public String getSessionPath() {
		return sessionPath;
	}
	public int getSessionExpirateTime() {
		return sessionExpirateTime;
	}
	public String getHeader() {
		return header;
	}
	public long getExpirationTime() {
		return expirationTime;
	}
	
	
	
}
