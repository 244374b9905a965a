/*
 * Reads access tokens from an encrypted key-value store named "token_cache", where each key is a
 * token id and each value is a JSON list of three strings. getToken parses one entry into a Token.
 * getTokens walks every key through getToken and drops entries that are missing or fail to parse.
 * The store field is public, and ProcessInit writes migrated entries into it directly, so both
 * sides must keep the same three-element layout.
 */
package jp.co.valvilio.sdtd.user.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import tokens.Token;
import tokens.TokenCache;

public final class EncryptedTokenCache implements TokenCache {
    public static final Logger LOG = new Logger("TokenCache");
    /**
     * Gson needs the full generic type at runtime to read the JSON into a List of String; a plain
     * List.class would lose the element type.
     */
    public static final Type TOKEN_LIST_TYPE = new TypeToken<List<String>>() {
    }.getType();
    public final EncryptedStore store;

    public EncryptedTokenCache(Context context) {
        this.store = new EncryptedStore(context, "token_cache");
    }

    public final ArrayList getTokens() {
        HashSet<String> ids = this.store.keys();
        ArrayList tokens = new ArrayList(ids.size());
        Iterator<String> it = ids.iterator();
        while (it.hasNext()) {
            String next = it.next();
            // getToken returns null for a corrupt entry, so such ids are skipped rather than added
            // as null.
            if (getToken(next) != null) {
                tokens.add(getToken(next));
            }
        }
        return tokens;
    }

    public final Token getToken(String id) {
        String json = this.store.get(id);
        Logger logger = LOG;
        if (json != null) {
            try {
                // Stored as a JSON list: [token, tokenData, validUntil]
                ListIterator listIterator = ((List) new Gson().fromJson(new StringReader(json), TypeToken.get(TOKEN_LIST_TYPE))).listIterator();
                String token = (String) listIterator.next();
                String tokenData = (String) listIterator.next();
                // validUntil is stored as a decimal string. For example, "1700000000" becomes
                // 1700000000L, while a non-numeric value throws NumberFormatException and ends in
                // the catch below.
                Long validUntil = Long.valueOf((String) listIterator.next());
                return new Token(validUntil, id, token, tokenData);
            } catch (JsonSyntaxException | NoSuchElementException | NumberFormatException e) {
                logger.error("Invalid token found with id:", id, e);
                return null;
            }
        }
        logger.log(3, "No token found with id:", id);
        return null;
    }
}
