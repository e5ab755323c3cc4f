/*
 * Drives the private message endpoints through MockMvc against the full application. Sessions are
 * created straight in the Spring SessionRepository with the user id and name attributes, and their
 * ids go out as x-auth-token, so each request acts as that user. One test inserts, lists, filters
 * and marks messages read, and checks that another session cannot mark this user's message. The
 * other checks that a listing without currentPage fails with FlexscapeException.
 */
package cn.com.evmeren.amp.controller;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.everyItem;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.notNullValue;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.com.evmeren.amp.common.FlexscapeException;
import cn.com.evmeren.amp.enums.SessionEnum;

import com.jayway.jsonpath.JsonPath;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.session.Session;
import org.springframework.session.SessionRepository;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
class PrivateMessageRestTest {

    @Autowired
    private MockMvc mvc;

    @Autowired
    @SuppressWarnings("rawtypes")
    private SessionRepository sessions;

    /** Signs in as the platform's sign-in service does: user_id and user_name in a shared session. */
    @SuppressWarnings("unchecked")
    private String signIn(String userId, String userName) {
        // The session must be saved before its id is sent; otherwise the request finds no stored
        // session and has no user.
        Session session = sessions.createSession();
        session.setAttribute(SessionEnum.USER_ID, userId);
        session.setAttribute(SessionEnum.USER_NAME, userName);
        sessions.save(session);
        return session.getId();
    }

    private ResultActions send(MockHttpServletRequestBuilder request, String token, String body) throws Exception {
        // Every call sends the session id as x-auth-token with a JSON body.
        return mvc.perform(request.header("x-auth-token", token).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    private ResultActions list(String token, String filter) throws Exception {
        // Always asks for page 1 of size 10. The filter is appended inside the JSON object, so it
        // must start with a comma: ",\"readIs\":\"F\"" gives
        // {"currentPage":1,"pageSize":10,"readIs":"F"}.
        return send(post("/privateMessage/messages"), token, "{\"currentPage\":1,\"pageSize\":10" + filter + "}");
    }

    @Test
    void addListFilterAndMarkRead() throws Exception {
        // A fresh random user id per run keeps rows from earlier runs out of the totals.
        String me = UUID.randomUUID().toString();
        String token = signIn(me, "alice");
        String messages = "[{\"mesTitle\":\"hello\",\"mesContent\":\"first\",\"mesOwerId\":\"" + me + "\"},"
                + "{\"mesTitle\":\"again\",\"mesContent\":\"second\",\"mesOwerId\":\"" + me + "\"},"
                + "{\"mesTitle\":\"hello\",\"mesContent\":\"other\",\"mesOwerId\":\"someone-else\"}]";
        // The body is the count of inserted rows, 3, which includes the message owned by
        // someone-else.
        send(post("/privateMessage/message"), token, messages).andExpect(content().string("3"));

        // Only the two messages owned by this user come back; both are unread and carry the
        // session's user name.
        String page = list(token, "")
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.list[*].mesSerner", everyItem(is("alice"))))
                .andExpect(jsonPath("$.list[*].readIs", contains("F", "F")))
                .andReturn().getResponse().getContentAsString();
        // The title filter matches substrings: "ell" hits "hello" but not "again", and the other
        // "hello" is already excluded by owner.
        list(token, ",\"mesTitle\":\"ell\"").andExpect(jsonPath("$.list[*].mesContent", contains("first")));
        // A start time far in the future and an end time in the past each leave no messages, so
        // both bounds act on a time set at insert.
        list(token, ",\"startTime\":\"2999-01-01 00:00:00\"").andExpect(jsonPath("$.total").value(0));
        list(token, ",\"endTime\":\"2000-01-01 00:00:00\"").andExpect(jsonPath("$.total").value(0));

        // The first listed id is marked read; the second stays unread for the ownership check.
        String mesId = JsonPath.read(page, "$.list[0].mesId"), unread = JsonPath.read(page, "$.list[1].mesId");
        // Marking read returns the number of updated rows, 1 here.
        send(put("/privateMessage/message"), token, "{\"list\":[\"" + mesId + "\"]}").andExpect(content().string("1"));
        list(token, "")
                .andExpect(jsonPath("$.list[?(@.mesId == '" + mesId + "')].readIs", contains("T")))
                .andExpect(jsonPath("$.list[?(@.mesId == '" + mesId + "')].readTime", contains(notNullValue())));
        // A different session tries to mark this user's unread message; its reply is not checked,
        // only the message state afterwards.
        send(put("/privateMessage/message"), signIn("intruder", "eve"), "{\"list\":[\"" + unread + "\"]}");
        // A total of 1 shows that the other session's update left the second message unread.
        list(token, ",\"readIs\":\"F\"")
                .andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.list[*].mesId", not(hasItem(mesId))));
    }

    @Test
    void listWithoutCurrentPageFails() {
        String token = signIn(UUID.randomUUID().toString(), "alice");
        // The exception arrives wrapped by MockMvc, so the cause is checked instead.
        Exception e = assertThrows(Exception.class,
                () -> send(post("/privateMessage/messages"), token, "{\"pageSize\":10}"));
        assertInstanceOf(FlexscapeException.class, e.getCause());
    }
}
