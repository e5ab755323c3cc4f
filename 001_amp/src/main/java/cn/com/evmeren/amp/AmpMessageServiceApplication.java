/*
 * Starts the message service as a Spring Boot application that scans this package for components,
 * registers MyBatis mappers from the dao package, and joins Eureka as a client.
 */
package cn.com.evmeren.amp;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;

@SpringBootApplication(scanBasePackages = "cn.com.evmeren.amp")
@MapperScan(basePackages="cn.com.evmeren.amp.dao")
@EnableEurekaClient
public class AmpMessageServiceApplication {
    public static void main(String[] args) {
        SpringApplication.run(AmpMessageServiceApplication.class, args);
    }
}
