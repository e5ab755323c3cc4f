/*
 * STAND-IN for the rest of the platform that the amp message service expects, not part of the service:
 * - the registry: a real Eureka server that the service registers with;
 * - the sign-in service: a plain stand-in with no passwords and no user table. POST /login puts the
 *   given userId and userName into the shared Spring Session store in Redis under SessionEnum's key
 *   names and answers with the session id, which also comes back in the x-auth-token header.
 */
package cn.com.evmeren.amp.stubs;

import javax.servlet.http.HttpSession;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.eureka.server.EnableEurekaServer;
import org.springframework.context.annotation.Bean;
import org.springframework.session.web.http.HeaderHttpSessionIdResolver;
import org.springframework.session.web.http.HttpSessionIdResolver;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@SpringBootApplication
@EnableEurekaServer
@RestController
public class PlatformStubApplication {

    public static void main(String[] args) {
        SpringApplication.run(PlatformStubApplication.class, args);
    }

    @Bean
    public HttpSessionIdResolver httpSessionIdResolver() {
        return HeaderHttpSessionIdResolver.xAuthToken();
    }

    @PostMapping("/login")
    public String login(@RequestParam String userId, @RequestParam String userName, HttpSession session) {
        // SessionEnum.USER_ID and SessionEnum.USER_NAME
        session.setAttribute("user_id", userId);
        session.setAttribute("user_name", userName);
        return session.getId();
    }
}
