/*
 * Plugs a read-only JSON reader into a Spring message-converter chain. It claims every
 * FeedItemList target regardless of media type, parses the body with Jackson and maps each element
 * to a FeedItem field by field. Writing is refused both in canWrite and in write.
 */
package hu.belmevo.feed;

import com.dordalix.sdk.util.PermissionUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import hu.belmevo.feed.model.FeedItem;
import hu.belmevo.feed.model.Visibility;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.HttpMessageNotWritableException;

/**
 * Reads the feed server's search answer, a JSON array of shared feed items, into feed items.
 */
public class FeedItemListConverter implements HttpMessageConverter<FeedItemList> {

    /**
     * Built once and shared by every read; it is used only for readTree and never configured.
     */
    private final ObjectMapper objectMapper = new ObjectMapper();

    @Override
    public boolean canRead(Class<?> aClass, MediaType mediaType) {
        return FeedItemList.class.isAssignableFrom(aClass);
    }

    @Override
    public boolean canWrite(Class<?> aClass, MediaType mediaType) {
        return false;
    }

    @Override
    public List<MediaType> getSupportedMediaTypes() {
        return Collections.singletonList(MediaType.ALL);
    }

    @Override
    public FeedItemList read(Class<? extends FeedItemList> aClass, HttpInputMessage inputMessage)
            throws IOException {
        FeedItemList items = new FeedItemList();
        // Iterating the parsed root visits the elements of a JSON array in order, and each one
        // becomes one FeedItem appended in that same order.
        for (JsonNode node : objectMapper.readTree(inputMessage.getBody())) {
            FeedItem item = new FeedItem();
            // path() never returns null, so a missing key reads as null for text fields, 0 for
            // creationTime and 0.0 for lat and lon; for example, an element without "lat" yields
            // latitude 0.0.
            item.setUuid(node.path("uuid").asText(null));
            item.setComment(node.path("comment").asText(null));
            item.setType(node.path("type").asText(null));
            item.setVisibility(PermissionUtil.enumValueOf(Visibility.class, node.path("visibility").asText(null)));
            item.setCreationTime(node.path("creationTime").asLong());
            item.setLat(node.path("lat").asDouble());
            item.setLon(node.path("lon").asDouble());
            items.add(item);
        }
        return items;
    }

    @Override
    public void write(FeedItemList items, MediaType mediaType, HttpOutputMessage outputMessage)
            throws IOException {
        throw new HttpMessageNotWritableException("Feed item lists are only read");
    }
}
