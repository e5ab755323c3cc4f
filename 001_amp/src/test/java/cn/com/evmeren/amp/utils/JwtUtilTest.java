/*
 * Starts a context holding only JwtUtil and checks which tokens validateJsonWebToken accepts.
 * Tokens built here with jjwt use JwtUtil's own subject and audience and a chosen key. A wrong
 * signing key or a past expiry makes validation throw, while a wrong subject or audience makes it
 * return false.
 */
package cn.com.evmeren.amp.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = JwtUtil.class)
class JwtUtilTest {

    @Autowired
    private JwtUtil jwtUtil;

    /**
     * Builds an HS256 token; a negative expiresInMillis gives one that has already expired.
     */
    private String token(String subject, String audience, long expiresInMillis, String key) {
        return Jwts.builder().setSubject(subject).setAudience(audience)
                .setExpiration(new Date(System.currentTimeMillis() + expiresInMillis))
                .signWith(SignatureAlgorithm.HS256, key).compact();
    }

    @Test
    void validatesOnlySignedUnexpiredTokensForThisService() throws Exception {
        // The key must equal JwtUtil's signing key, because the next lines parse JwtUtil's own
        // token with it.
        String subject = jwtUtil.getSUBJECT(), audience = jwtUtil.getAUDIENCE(), key = "test-signing-key";
        String created = jwtUtil.createJsonWebToken("u1");
        assertTrue(jwtUtil.validateJsonWebToken(created));
        // The name passed to createJsonWebToken is stored as a claim under getUserNameKey().
        assertEquals("u1", Jwts.parser().setSigningKey(key).parseClaimsJws(created).getBody().get(jwtUtil.getUserNameKey()));
        assertThrows(io.jsonwebtoken.SignatureException.class,
                () -> jwtUtil.validateJsonWebToken(token(subject, audience, 60000, "another-key")));
        assertThrows(ExpiredJwtException.class,
                () -> jwtUtil.validateJsonWebToken(token(subject, audience, -60000, key)));
        assertFalse(jwtUtil.validateJsonWebToken(token("another", audience, 60000, key)));
        assertFalse(jwtUtil.validateJsonWebToken(token(subject, "another", 60000, key)));
    }
}
