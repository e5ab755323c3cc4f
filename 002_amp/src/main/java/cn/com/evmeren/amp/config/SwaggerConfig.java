/*
 * Spring configuration that exposes one Swagger 2 Docket covering the handlers under
 * cn.com.evmeren.amp.controller. Every documented operation gets an optional string header
 * parameter. Its name comes from JwtUtil's getHeader and its default from signForSwagger, so
 * requests tried from the docs carry that token unless the user replaces it. JwtUtil is injected
 * by name, so it must exist as a bean.
 */
package cn.com.evmeren.amp.config;

import cn.com.evmeren.amp.utils.JwtUtil;

import java.util.Collections;

import javax.annotation.Resource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.ParameterBuilder;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.schema.ModelRef;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

@Configuration
@EnableSwagger2
public class SwaggerConfig {

	@Resource
	private JwtUtil jwtSetting;
	/**
	 * 接口文档，每个接口可带token请求头，默认值为swagger专用的不过期token
	 * @return
	 */
	@Bean
	public Docket api() {
		return new Docket(DocumentationType.SWAGGER_2)
				.globalOperationParameters(Collections.singletonList(new ParameterBuilder()
						.name(jwtSetting.getHeader())
						.modelRef(new ModelRef("string"))
						.parameterType("header")
						.required(false)
						.defaultValue(jwtSetting.signForSwagger())
						.build()))
				.select()
				.apis(RequestHandlerSelectors.basePackage("cn.com.evmeren.amp.controller"))
				.build();
	}

}
