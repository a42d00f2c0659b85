/*
 * Stand-in for the Firebase Realtime Database client (not available): turns the values the app
 * writes into plain tree data and back. Objects are stored as maps of their public getters and
 * fields (without those marked @Exclude) and read back through their setters and fields.
 */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

final class ValueMapper {

    private ValueMapper() {
    }

    /**
     * Plain data of a value: numbers become Long, or Double when not whole; maps lose their null
     * entries and an empty map is no value; ServerValue.TIMESTAMP becomes now.
     */
    static Object toPlain(Object value, long now) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return toPlainNumber((Number) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (ServerValue.TIMESTAMP.equals(map)) {
                return now;
            }
            TreeMap<String, Object> result = new TreeMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object child = toPlain(entry.getValue(), now);
                if (child != null) {
                    // Any key type is turned into a String here; Firebase throws for a map whose
                    // keys are not Strings.
                    result.put(String.valueOf(entry.getKey()), child);
                }
            }
            return result.isEmpty() ? null : result;
        }
        if (value instanceof Iterable || value.getClass().isArray()) {
            // Firebase stores Lists and arrays as maps keyed 0, 1, 2; here they throw.
            throw new IllegalArgumentException("Lists are not stored: " + value.getClass().getName());
        }
        return toPlain(properties(value), now);
    }

    private static Object toPlainNumber(Number number) {
        if (number instanceof Double || number instanceof Float) {
            double d = number.doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 0x1p63) {
                return (long) d;
            }
            return d;
        }
        return number.longValue();
    }

    private static Map<String, Object> properties(Object bean) {
        Map<String, Object> result = new HashMap<>();
        for (Method method : bean.getClass().getMethods()) {
            String name = getterProperty(method);
            if (name != null) {
                result.put(name, invoke(method, bean));
            }
        }
        for (Field field : bean.getClass().getFields()) {
            if (isMapped(field)) {
                try {
                    result.put(field.getName(), field.get(bean));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return result;
    }

    /** getX() and isX() (boolean) name property "x". */
    private static String getterProperty(Method method) {
        if (method.getParameterTypes().length != 0 || method.getDeclaringClass() == Object.class
                || Modifier.isStatic(method.getModifiers()) || method.isBridge()
                || method.isAnnotationPresent(Exclude.class)) {
            return null;
        }
        String name = method.getName();
        if (name.startsWith("get") && name.length() > 3) {
            return decapitalize(name.substring(3));
        }
        Class<?> type = method.getReturnType();
        if (name.startsWith("is") && name.length() > 2 && (type == boolean.class || type == Boolean.class)) {
            return decapitalize(name.substring(2));
        }
        return null;
    }

    private static boolean isMapped(Field field) {
        int modifiers = field.getModifiers();
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                && !field.isAnnotationPresent(Exclude.class);
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    /** A copy of plain data in which maps are HashMaps the caller may change. */
    static Object copy(Object plain) {
        if (!(plain instanceof Map)) {
            return plain;
        }
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) plain).entrySet()) {
            result.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    static <T> T fromPlain(Object plain, Class<T> type) {
        return (T) convert(plain, type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object plain, Class<?> type) {
        if (plain == null) {
            return null;
        }
        if (type.isPrimitive()) {
            type = boxed(type);
        }
        if (type == Object.class || Map.class.isAssignableFrom(type) && plain instanceof Map) {
            return copy(plain);
        }
        if (type.isInstance(plain)) {
            return plain;
        }
        if (plain instanceof Number && Number.class.isAssignableFrom(type)) {
            return convertNumber((Number) plain, type);
        }
        if (type.isEnum() && plain instanceof String) {
            return Enum.valueOf((Class) type, (String) plain);
        }
        if (plain instanceof Map && !type.isInterface() && !Modifier.isAbstract(type.getModifiers())) {
            return toBean((Map<String, Object>) plain, type);
        }
        // Firebase throws DatabaseException for this; here it is IllegalArgumentException.
        throw new IllegalArgumentException(
                "Can't convert a " + plain.getClass().getName() + " to " + type.getName());
    }

    /** Whole numbers (stored as Long) convert to any number type, others only to Double/Float. */
    private static Object convertNumber(Number number, Class<?> type) {
        if (type == Double.class) {
            return number.doubleValue();
        }
        if (type == Float.class) {
            return number.floatValue();
        }
        if (!(number instanceof Long)) {
            throw new IllegalArgumentException("Can't convert " + number + " to " + type.getName());
        }
        long value = number.longValue();
        if (type == Integer.class) {
            // Wraps silently when out of int range; Firebase throws instead.
            return (int) value;
        }
        if (type == Short.class) {
            return (short) value;
        }
        if (type == Byte.class) {
            return (byte) value;
        }
        return value;
    }

    private static Class<?> boxed(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    /** Keys with neither a setter nor a field are left out. */
    private static Object toBean(Map<String, Object> map, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                Method setter = setter(type, entry.getKey());
                if (setter != null) {
                    setter.invoke(bean, convert(entry.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                // Firebase logs a warning for a key with no setter or field; here it is dropped
                // silently.
                Field field = field(type, entry.getKey());
                if (field != null) {
                    field.set(bean, convert(entry.getValue(), field.getType()));
                }
            }
            return bean;
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("Can't create a " + type.getName(), e);
        } catch (InvocationTargetException e) {
            throw new IllegalArgumentException("Can't fill a " + type.getName(), e.getCause());
        }
    }

    private static Method setter(Class<?> type, String property) {
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())
                    && !method.isAnnotationPresent(Exclude.class)) {
                return method;
            }
        }
        return null;
    }

    private static Field field(Class<?> type, String property) {
        try {
            Field field = type.getField(property);
            return isMapped(field) ? field : null;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static Object invoke(Method getter, Object bean) {
        try {
            return getter.invoke(bean);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Can't read " + getter.getName(), e.getCause());
        }
    }
}
