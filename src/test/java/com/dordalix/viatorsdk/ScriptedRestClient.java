package com.dordalix.viatorsdk;

import com.dordalix.sdk.remote.RestClient;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the Viator calls as the server would, from JSON given per call path (the URL after the
 * API root, without its query), or fails them with a given exception; keeps each request body as
 * the JSON the app would send. Only the two forms of getForObject are answered.
 */
public class ScriptedRestClient implements InvocationHandler {

    public static final String API_URL = "http://127.0.0.1/viator/service/";

    private final ObjectMapper mapper;
    private final Map<String, Object> answers = new HashMap<>();
    public final List<String> calls = new ArrayList<>();
    public final List<String> bodies = new ArrayList<>();

    public ScriptedRestClient(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    /**
     * The answer is a JSON text, or a RuntimeException to throw.
     */
    public ScriptedRestClient answer(String call, Object answer) {
        answers.put(call, answer);
        return this;
    }

    public RestClient client() {
        return (RestClient) Proxy.newProxyInstance(RestClient.class.getClassLoader(),
                new Class<?>[]{RestClient.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (!method.getName().equals("getForObject")) {
            throw new UnsupportedOperationException(method.getName());
        }
        String url = (String) args[0];
        Class<?> responseType;
        if (args[1] instanceof Class) {
            responseType = (Class<?>) args[1];
        } else {
            bodies.add(mapper.writeValueAsString(args[1]));
            responseType = (Class<?>) args[2];
        }
        String call = url.substring(API_URL.length(), url.indexOf('?'));
        calls.add(call);
        Object answer = answers.get(call);
        if (answer instanceof RuntimeException) {
            throw (RuntimeException) answer;
        }
        return mapper.readValue((String) answer, responseType);
    }
}
