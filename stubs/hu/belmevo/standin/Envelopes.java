// Part of the stand-in server for the app's remote services (see StandInServer): the signed envelopes
// ({"payload": ..., "hmac": ...}) the backend's shop calls and analytics batches travel in. The
// stand-in seals and opens them with the app's own JsonEnvelopeFactory, so it holds no key of its
// own; that class is looked up by name, so the rest of the server also runs while it is not built.
package hu.belmevo.standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class Envelopes {

    private Object factory;
    private Method create;
    private Method open;
    private Method payload;

    /** The payload of an envelope whose hmac checks out; IllegalArgumentException otherwise. */
    String open(String envelope) {
        try {
            Object opened = call(false, envelope);
            return (String) payload.invoke(opened);
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException("envelope refused: " + e.getCause(), e.getCause());
        } catch (ReflectiveOperationException | LinkageError e) {
            // LinkageError: the app's envelope class can't load (its key is refused)
            throw new IllegalStateException(e);
        }
    }

    String seal(String payloadJson) {
        try {
            return (String) call(true, payloadJson);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException | LinkageError e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized Object call(boolean sealing, String argument) throws ReflectiveOperationException {
        if (factory == null) {
            Class<?> factoryClass = Class.forName("com.dordalix.sdk.security.JsonEnvelopeFactory");
            factory = factoryClass.getConstructor().newInstance();
            create = factoryClass.getMethod("createEnvelope", String.class);
            open = factoryClass.getMethod("openEnvelope", String.class);
            payload = Class.forName("com.dordalix.sdk.security.Envelope").getMethod("getPayload");
        }
        return (sealing ? create : open).invoke(factory, argument);
    }
}
