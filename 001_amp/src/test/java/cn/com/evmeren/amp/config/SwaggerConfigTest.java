/*
 * Boots the full application and checks the Swagger 2 JSON served at /v2/api-docs against
 * PrivateMessageRest. For each listed operation it finds the controller method by its name and
 * parameter type and reads the notes of its ApiOperation. It expects those notes as the
 * operation's description. It also expects the default of the Authorization header parameter to be
 * a token that JwtUtil accepts.
 */
package cn.com.evmeren.amp.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import cn.com.evmeren.amp.controller.PrivateMessageRest;
import cn.com.evmeren.amp.utils.JwtUtil;

import com.jayway.jsonpath.JsonPath;

import io.swagger.annotations.ApiOperation;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class SwaggerConfigTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    private JwtUtil jwtUtil;

    @Test
    void apiDocsListTheOperationsWithNotesAndAValidToken() throws Exception {
        String docs = mvc.perform(get("/v2/api-docs")).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
        // Each row holds a path, an HTTP method, a controller method name and the class name of
        // that method's single parameter; a renamed method or changed parameter type makes
        // getMethod throw.
        String[][] operations = {{"/privateMessage/messages", "post", "messageList", "java.lang.String"},
                {"/privateMessage/message", "post", "insertMessage", "java.lang.String"},
                {"/privateMessage/message", "put", "updateMessage", "com.alibaba.fastjson.JSONObject"}};
        for (String[] op : operations) {
            String notes = PrivateMessageRest.class.getMethod(op[2], Class.forName(op[3]))
                    .getAnnotation(ApiOperation.class).notes();
            String path = "$.paths['" + op[0] + "']." + op[1];
            assertEquals(notes, JsonPath.read(docs, path + ".description"));
            // The JsonPath filter yields a list, and only its first match is validated.
            List<String> token = JsonPath.read(docs, path + ".parameters[?(@.name == 'Authorization')].default");
            assertTrue(jwtUtil.validateJsonWebToken(token.get(0)));
        }
    }
}
