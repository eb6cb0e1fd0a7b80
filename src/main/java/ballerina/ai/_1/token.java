/*
 * Gets, caches and checks the access token an agent needs to call a tool. getToolScopes first
 * looks up the tool's entry in the agent's token manager; on a miss or an expired entry it builds
 * an HTTP client for the identity server and calls getFreshToken, which runs generatePkce,
 * getFlowId, getCode and getToken in that order, each sending its request through post. The fresh
 * token then goes through validateToken and addToken, which store a TokenCache under the tool's
 * name. The scopes are checked with validateToolScope for both cached and fresh tokens, and only
 * then does the context get the token through setAccessToken.
 */
package ballerina.ai._1;

import ballerina.ai._1.constants.type_ref_types.InsufficientScopeError;
import ballerina.ai._1.constants.type_ref_types.TokenAcquisitionError;
import ballerina.ai._1.constants.type_ref_types.TokenValidationError;
import ballerina.ai._1.identifiers.constants.APPLICATION_JSON;
import ballerina.ai._1.identifiers.constants.APPLICATION_X_WWW_FORM_URLENCODED;
import ballerina.ai._1.identifiers.constants.AUTHORIZATION_CODE;
import ballerina.ai._1.identifiers.constants.AUTHORIZE;
import ballerina.ai._1.identifiers.constants.CODE;
import ballerina.ai._1.identifiers.constants.CODE_CHALLENGE_S256;
import ballerina.ai._1.identifiers.constants.PKCE_CODE_VERIFIER_CHARSET;
import ballerina.ai._1.identifiers.constants.TOKEN;
import ballerina.ai._1.types.object_types.TokenCache;
import ballerina.ai._1.values.$TokenCache;
import ballerina.ai.constants.array_types.AuthenticatorArrayType;
import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.strings.ScopesString;
import ballerina.ai.constants.strings.SecureSocketKey;
import ballerina.crypto._2.crypto;
import ballerina.http._2.typedescs.$ClientConfiguration;
import ballerina.http._2.types.object_types.Client;
import ballerina.http._2.types.record_types.ClientConfiguration;
import ballerina.http._2.values.$Client;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Module functions of token: getting an agent's access token for a tool from the identity server
 * (an app-native authorization-code flow: a flow id with its authenticators, the agent's
 * credential for the code, PKCE when enabled, the code for the token), keeping it per tool in the
 * agent's token cache until it expires, and checking the scopes the tool needs.
 */
public class token {

    /**
     * Keys used both to read the identity server's JSON answers and to fill the records built
     * here; for example access_token is read from the token answer and written under the same key
     * into the Token record.
     */
    static final BString $key$access_token = StringUtils.fromString("access_token");
    static final BString $key$expires_in = StringUtils.fromString("expires_in");
    static final BString $key$token_type = StringUtils.fromString("token_type");
    static final BString $key$scope = StringUtils.fromString("scope");
    static final BString $key$flowId = StringUtils.fromString("flowId");
    static final BString $key$authenticators = StringUtils.fromString("authenticators");
    static final BString $key$authenticatorId = StringUtils.fromString("authenticatorId");
    static final BString $key$authData = StringUtils.fromString("authData");
    static final BString $key$verifier = StringUtils.fromString("verifier");
    static final BString $key$challenge = StringUtils.fromString("challenge");
    static final BString $key$secret = StringUtils.fromString("secret");
    static final BString $key$baseAuthUrl = StringUtils.fromString("baseAuthUrl");
    static final BString $key$clientId = StringUtils.fromString("clientId");
    static final BString $key$clientSecret = StringUtils.fromString("clientSecret");
    static final BString $key$redirectUri = StringUtils.fromString("redirectUri");
    static final BString $key$isPkceEnabled = StringUtils.fromString("isPkceEnabled");

    /**
     * The identity server's endpoints, under its base URL.
     */
    static final String OAUTH2 = "/oauth2/";
    /**
     * Relative endpoint: post passes it as the path to a client created on the base URL plus
     * OAUTH2, so the request goes to base + "/oauth2/authn", as AUTHORIZE and TOKEN do for theirs.
     */
    static final String AUTHN = "authn";

    /**
     * 64 characters falls inside the 43 to 128 character range that RFC 7636 sets for a code
     * verifier.
     */
    static final long PKCE_VERIFIER_LENGTH = 64;
    /**
     * Seconds, kept as a string so it can become a decimal for the TokenCache clock skew.
     */
    static final String DEFAULT_CLOCK_SKEW = "10";

    /**
     * One generator shared by every verifier this class draws.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private token() {
    }

    /**
     * Makes sure the context holds a valid access token for the tool: the cached one while it has
     * not expired, otherwise a fresh one from the identity server (then cached). The token's
     * scopes must cover the scopes the tool's auth config asks for. Gives the token's scopes.
     */
    public static Object getToolScopes(Strand __strand, MapValueImpl agentCredential, MapValueImpl agentIdAuthConfig,
                                       BObject tokenManager, BString toolName, BObject context) {
        // The credential's id serves as the login hint, as the username in getCode and in error
        // messages.
        BString agentId = (BString) agentCredential.get(utils.$key$id);
        Object requiredScopes = agentIdAuthConfig.get(ScopesString.text);
        BString accessToken = null;
        Object scopes = null;
        // get is called only after hasKey confirms the tool has an entry.
        if (Boolean.TRUE.equals(tokenManager.call(__strand, "hasKey", new Object[]{toolName}))) {
            Object cached = tokenManager.call(__strand, "get", new Object[]{toolName});
            // A cached entry is used only when it is a TokenCache that has not expired; anything
            // else is invalidated, so the fresh token fetched below replaces it.
            if (cached instanceof $TokenCache && !((($TokenCache) cached).isAccessTokenExpired(__strand))) {
                accessToken = (($TokenCache) cached).getAccessToken(__strand);
                scopes = (($TokenCache) cached).getScopes(__strand);
            } else {
                tokenManager.call(__strand, "invalidate", new Object[]{toolName});
            }
        }
        // A null token here means there was no usable cache entry, either because none existed or
        // because it was just invalidated.
        if (accessToken == null) {
            // Cast without a check: the auth config must hold baseAuthUrl as a string.
            String baseUrl = ((BString) agentIdAuthConfig.get($key$baseAuthUrl)).getValue();
            // A new client is built for every fresh token; it is not kept between calls.
            Object client = identityClient(__strand, baseUrl, agentIdAuthConfig.get(SecureSocketKey.value));
            if (client instanceof BError) {
                return utils.createError(TokenAcquisitionError.get(), "Failed to reach the identity server "
                        + baseUrl + " for the tool '" + toolName.getValue() + "'", (BError) client);
            }
            // The configured scopes, either a space-separated string or an array, are turned into
            // a string array before the authorize request.
            Object fresh = getFreshToken(__strand, agentCredential, agentIdAuthConfig, agentId,
                    getRequiredScope(__strand, requiredScopes), toolName, (BObject) client,
                    StringUtils.fromString(baseUrl));
            if (fresh instanceof BError) {
                return fresh;
            }
            // validateToken also stores the token in the token manager, so the scopes returned
            // here are those of the new TokenCache.
            scopes = validateToken(__strand, toolName, (MapValueImpl) fresh, tokenManager);
            if (scopes instanceof BError) {
                return scopes;
            }
            // validateToken has already rejected a missing or empty access token, so this cast
            // holds.
            accessToken = (BString) ((MapValueImpl) fresh).get($key$access_token);
        }
        // Runs on both the cached and the fresh path; on an error the context is left without a
        // token for the tool.
        Object scopeCheck = validateToolScope(__strand, (MapValueImpl) scopes, toolName, requiredScopes, agentId);
        if (scopeCheck instanceof BError) {
            return scopeCheck;
        }
        // The context gets the token only after the scope check has passed.
        context.call(__strand, "setAccessToken", new Object[]{toolName, accessToken});
        return scopes;
    }

    /**
     * A new token for the tool: the flow id (with a PKCE challenge when enabled), the code for the
     * agent's credential, and the token for the code. Any failure is a TokenAcquisitionError.
     */
    public static Object getFreshToken(Strand __strand, MapValueImpl agentCredential, MapValueImpl agentIdConfig,
                                       BString agentId, Object scopes, BString toolName, BObject httpclient,
                                       BString baseUrl) {
        // clientSecret stays an Object because a public client has none; getFlowId and getToken
        // add it only when it is a string.
        BString clientId = (BString) agentIdConfig.get($key$clientId);
        BString redirectUri = (BString) agentIdConfig.get($key$redirectUri);
        Object clientSecret = agentIdConfig.get($key$clientSecret);
        Object pkce = null;
        // Only a boolean true enables PKCE; when the flag is absent or false, pkce stays null and
        // neither the challenge nor the verifier is sent.
        if (Boolean.TRUE.equals(agentIdConfig.get($key$isPkceEnabled))) {
            pkce = generatePkce(__strand);
            if (pkce instanceof BError) {
                return acquisitionError(toolName, baseUrl, (BError) pkce);
            }
        }
        // The same pkce map goes to getFlowId and getToken, so the challenge sent to authorize and
        // the verifier sent to the token endpoint come from one pair.
        Object flow = getFlowId(__strand, clientId, redirectUri, agentId, scopes, pkce, httpclient, clientSecret);
        if (flow instanceof BError) {
            return acquisitionError(toolName, baseUrl, (BError) flow);
        }
        Object code = getCode(__strand, (MapValueImpl) flow, agentCredential, httpclient);
        if (code instanceof BError) {
            return acquisitionError(toolName, baseUrl, (BError) code);
        }
        // getCode has already checked that authData holds a string code, so these casts hold.
        BString codeValue = (BString) ((MapValueImpl) ((MapValueImpl) code).get($key$authData)).get(CODE.value);
        // Every step's error is wrapped by acquisitionError, so the caller always sees a
        // TokenAcquisitionError that keeps the step's error as its cause.
        Object issued = getToken(__strand, codeValue, clientId, redirectUri, agentId, pkce, httpclient, clientSecret);
        if (issued instanceof BError) {
            return acquisitionError(toolName, baseUrl, (BError) issued);
        }
        return issued;
    }

    /**
     * Starts the flow: POST authorize with the client, redirect URI, scopes and PKCE challenge (the
     * agent as the login hint); the answer's flow id and authenticators.
     */
    public static Object getFlowId(Strand __strand, BString clientId, BString redirectUri, BString agentId,
                                   Object scope, Object pkce, BObject httpclient, Object clientSecret) {
        // The authorize and token requests are sent as string maps with the urlencoded media type.
        MapValueImpl form = form();
        form.put(StringUtils.fromString("client_id"), clientId);
        form.put(StringUtils.fromString("response_type"), CODE.value);
        form.put(StringUtils.fromString("redirect_uri"), redirectUri);
        form.put(StringUtils.fromString("login_hint"), agentId);
        // For example "read  write" becomes ["read", "write"] and is sent as "read write"; with no
        // scopes the scope field is left out.
        List<String> scopes = strings(__strand, scope);
        if (!scopes.isEmpty()) {
            form.put($key$scope, StringUtils.fromString(String.join(" ", scopes)));
        }
        // pkce is a map only when getFreshToken generated one.
        if (pkce instanceof MapValueImpl) {
            form.put(StringUtils.fromString("code_challenge"), ((MapValueImpl) pkce).get($key$challenge));
            form.put(StringUtils.fromString("code_challenge_method"), CODE_CHALLENGE_S256.value);
        }
        // A confidential client's secret goes in the form; for a public client nil leaves it out.
        if (clientSecret instanceof BString) {
            form.put(StringUtils.fromString("client_secret"), clientSecret);
        }
        Object answer = post(__strand, httpclient, AUTHORIZE.value.getValue(), form,
                APPLICATION_X_WWW_FORM_URLENCODED.value);
        if (answer instanceof BError) {
            return answer;
        }
        MapValueImpl json = (MapValueImpl) answer;
        Object flowId = json.get($key$flowId);
        // Without a string flow id the flow cannot go on, so the whole answer is put in the error.
        if (!(flowId instanceof BString)) {
            return utils.createError("The authorize response has no flow id: " + utils.display(json));
        }
        Object authenticators = json.get($key$authenticators);
        List<Object> found = new ArrayList<>();
        // A missing authenticators field gives an empty list; entries without a string
        // authenticatorId are skipped, and only the id is copied, so two entries of which one
        // lacks an id yield one Authenticator.
        if (authenticators instanceof ArrayValue) {
            for (Object authenticator : utils.toList(__strand, (ArrayValue) authenticators)) {
                if (authenticator instanceof MapValueImpl
                        && ((MapValueImpl) authenticator).get($key$authenticatorId) instanceof BString) {
                    MapValueImpl one = utils.record("Authenticator");
                    one.put($key$authenticatorId, ((MapValueImpl) authenticator).get($key$authenticatorId));
                    found.add(one);
                }
            }
        }
        // An empty authenticator list is still returned here; getCode is what rejects it.
        MapValueImpl response = utils.record("AuthorisedResponse");
        response.put($key$flowId, flowId);
        response.put($key$authenticators, utils.newArray(AuthenticatorArrayType.arrayType, found));
        return response;
    }

    /**
     * Authenticates the agent in the flow: POST authn with the first authenticator and the agent's
     * id and secret; the code in the answer's authData.
     */
    public static Object getCode(Strand __strand, MapValueImpl authResponse, MapValueImpl agentCredential,
                                 BObject httpclient) {
        Object authenticators = authResponse.get($key$authenticators);
        // Checked before any request, since an authn request needs an authenticator id.
        if (!(authenticators instanceof ArrayValue) || ((ArrayValue) authenticators).isEmpty()) {
            return utils.createError("The identity server offered no authenticator for the flow "
                    + utils.display(authResponse.get($key$flowId)));
        }
        // Only the first authenticator offered is used; the rest are ignored.
        MapValueImpl authenticator = (MapValueImpl) ((ArrayValue) authenticators).getRefValue(0);
        MapValueImpl params = utils.jsonMap();
        // The agent logs in with its credential's id as username and its secret as password.
        params.put(StringUtils.fromString("username"), agentCredential.get(utils.$key$id));
        params.put(StringUtils.fromString("password"), agentCredential.get($key$secret));
        MapValueImpl selected = utils.jsonMap();
        selected.put($key$authenticatorId, authenticator.get($key$authenticatorId));
        selected.put(StringUtils.fromString("params"), params);
        MapValueImpl body = utils.jsonMap();
        body.put($key$flowId, authResponse.get($key$flowId));
        body.put(StringUtils.fromString("selectedAuthenticator"), selected);
        // Unlike authorize and token, authn takes a JSON body.
        Object answer = post(__strand, httpclient, AUTHN, body, APPLICATION_JSON.value);
        if (answer instanceof BError) {
            return answer;
        }
        MapValueImpl json = (MapValueImpl) answer;
        Object authData = json.get($key$authData);
        // The code counts only when authData is a map holding a string code; otherwise the error
        // shows the flow id and the full answer.
        Object codeValue = authData instanceof MapValueImpl ? ((MapValueImpl) authData).get(CODE.value) : null;
        if (!(codeValue instanceof BString)) {
            return utils.createError("The identity server gave no code for the flow "
                    + utils.display(authResponse.get($key$flowId)) + ": " + utils.display(json));
        }
        // Only the code is copied into the open record; other authData fields are dropped.
        MapValueImpl codeData = utils.record("record {| string code; anydata...; |}");
        codeData.put(CODE.value, codeValue);
        MapValueImpl code = utils.record("Code");
        code.put($key$authData, codeData);
        return code;
    }

    /**
     * Exchanges the code: POST token (authorization_code grant) with the redirect URI, the client
     * (and its secret when it has one) and the PKCE verifier; the answer as a Token.
     */
    public static Object getToken(Strand __strand, BString code, BString clientId, BString redirectUri,
                                  BString agentId, Object pkce, BObject httpclient, Object clientSecret) {
        MapValueImpl form = form();
        form.put(StringUtils.fromString("grant_type"), AUTHORIZATION_CODE.value);
        form.put(CODE.value, code);
        form.put(StringUtils.fromString("redirect_uri"), redirectUri);
        form.put(StringUtils.fromString("client_id"), clientId);
        // The verifier is sent only when a PKCE pair exists; it must be the verifier of the
        // challenge sent in getFlowId.
        if (pkce instanceof MapValueImpl) {
            form.put(StringUtils.fromString("code_verifier"), ((MapValueImpl) pkce).get($key$verifier));
        }
        if (clientSecret instanceof BString) {
            form.put(StringUtils.fromString("client_secret"), clientSecret);
        }
        Object answer = post(__strand, httpclient, TOKEN.value.getValue(), form, APPLICATION_X_WWW_FORM_URLENCODED.value);
        if (answer instanceof BError) {
            return answer;
        }
        MapValueImpl json = (MapValueImpl) answer;
        // An answer without a string access token is an error, even with a 2xx status.
        if (!(json.get($key$access_token) instanceof BString)) {
            return utils.createError("The token response for the agent '" + agentId.getValue()
                    + "' has no access token: " + utils.display(json));
        }
        MapValueImpl issued = utils.record("Token");
        issued.put($key$access_token, json.get($key$access_token));
        Object expiresIn = json.get($key$expires_in);
        // When the server gives no lifetime, 3600 seconds is assumed; a given value is converted
        // to an int, so 1800 stays 1800.
        issued.put($key$expires_in, expiresIn == null ? 3600L : TypeChecker.anyToInt(expiresIn));
        Object tokenType = json.get($key$token_type);
        // A missing or non-string token_type defaults to "Bearer", which lets validateToken's
        // bearer check pass.
        issued.put($key$token_type, tokenType instanceof BString ? tokenType : StringUtils.fromString("Bearer"));
        // scope and refresh_token are copied only when the server sent them as strings.
        if (json.get($key$scope) instanceof BString) {
            issued.put($key$scope, json.get($key$scope));
        }
        Object refresh = json.get(StringUtils.fromString("refresh_token"));
        if (refresh instanceof BString) {
            issued.put(StringUtils.fromString("refresh_token"), refresh);
        }
        return issued;
    }

    /**
     * Default clientSecret of getFlowId and getToken: none (a public client).
     */
    public static Object $getFlowId_clientSecret(Strand __strand, BString clientId, BString redirectUri,
                                                 BString agentId, Object scope, Object pkce, BObject httpclient) {
        // Returning nil means the client has no secret, so getFlowId adds no client_secret.
        return null;
    }

    /**
     * Same default for getToken: nil leaves client_secret out of the token request.
     */
    public static Object $getToken_clientSecret(Strand __strand, BString code, BString clientId, BString redirectUri,
                                                BString agentId, Object pkce, BObject httpclient) {
        return null;
    }

    /**
     * A PKCE pair: a random verifier and its S256 challenge (base64url of its SHA-256).
     */
    public static Object generatePkce(Strand __strand) {
        // A verifier of PKCE_VERIFIER_LENGTH, that is 64, characters.
        Object verifier = generateVerifier(__strand, PKCE_VERIFIER_LENGTH);
        if (verifier instanceof BError) {
            return verifier;
        }
        // The S256 method hashes the verifier's ASCII bytes.
        byte[] verifierBytes = ((BString) verifier).getValue().getBytes(StandardCharsets.US_ASCII);
        ArrayValue digest = crypto.hashSha256(__strand, crypto.fromBytes(verifierBytes));
        MapValueImpl pkce = utils.record("Pkce");
        pkce.put($key$verifier, verifier);
        // The 32-byte SHA-256 digest encodes to 43 characters of base64url without padding.
        pkce.put($key$challenge, base64UrlEncode(__strand, digest));
        return pkce;
    }

    /**
     * A code verifier of the given length drawn from the unreserved characters.
     */
    public static Object generateVerifier(Strand __strand, long length) {
        // Each character is picked on its own and uniformly from the charset; a length of 0 gives
        // an empty string.
        String charset = PKCE_CODE_VERIFIER_CHARSET.value.getValue();
        StringBuilder verifier = new StringBuilder();
        for (long i = 0; i < length; i++) {
            verifier.append(charset.charAt(RANDOM.nextInt(charset.length())));
        }
        return StringUtils.fromString(verifier.toString());
    }

    /**
     * Base64url without padding.
     */
    public static BString base64UrlEncode(Strand __strand, ArrayValue data) {
        // The URL alphabet uses '-' and '_' in place of '+' and '/', and the trailing '=' padding
        // is dropped.
        return StringUtils.fromString(Base64.getUrlEncoder().withoutPadding().encodeToString(crypto.toBytes(data)));
    }

    /**
     * Caches the token for the tool (a TokenCache that knows when it expires) and gives its scopes.
     */
    public static Object addToken(Strand __strand, BString toolName, MapValueImpl token, BObject tokenManager) {
        // expires_in is turned from a lifetime into an absolute time: with now at 1000 seconds and
        // a lifetime of 3600, the cached value is 4600.
        long now = java.time.Instant.now().getEpochSecond();
        MapValueImpl absolute = utils.record("Token");
        // Every entry is copied into a new Token record, so the map given in keeps its relative
        // expires_in.
        for (Object entryObject : token.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            absolute.put(entry.getKey(), entry.getValue());
        }
        absolute.put($key$expires_in, now + TypeChecker.anyToInt(token.get($key$expires_in)));
        // The cache gets the absolute token and the default clock skew of 10 seconds; put replaces
        // any earlier entry for the tool.
        $TokenCache cache = new $TokenCache(TokenCache.get());
        cache.$init$(__strand, absolute, (DecimalValue) $TokenCache_TokenCache_init_clockSkew(__strand, absolute));
        tokenManager.call(__strand, "put", new Object[]{toolName, cache});
        return cache.getScopes(__strand);
    }

    /**
     * Checks an issued token (a bearer token with an access token and a positive lifetime) and
     * caches it; gives its scopes, or a TokenValidationError.
     */
    public static Object validateToken(Strand __strand, BString toolName, MapValueImpl token, BObject tokenManager) {
        Object accessToken = token.get($key$access_token);
        Object tokenType = token.get($key$token_type);
        // An empty string counts as no access token.
        if (!(accessToken instanceof BString) || ((BString) accessToken).getValue().isEmpty()) {
            return utils.createError(TokenValidationError.get(), "The token issued for the tool '"
                    + toolName.getValue() + "' has no access token", null);
        }
        // The comparison ignores case, so "Bearer" and "BEARER" both pass; Locale.ROOT keeps the
        // lowercasing independent of the default locale.
        if (!(tokenType instanceof BString) || !"bearer".equals(((BString) tokenType).getValue().toLowerCase(Locale.ROOT))) {
            return utils.createError(TokenValidationError.get(), "The token issued for the tool '"
                    + toolName.getValue() + "' is not a bearer token (" + utils.display(tokenType) + ")", null);
        }
        // The lifetime here is still relative, so 0 or a negative value means the token is already
        // expired when issued.
        if (TypeChecker.anyToInt(token.get($key$expires_in)) <= 0) {
            return utils.createError(TokenValidationError.get(), "The token issued for the tool '"
                    + toolName.getValue() + "' has already expired", null);
        }
        // Only a token that passes all three checks reaches the cache.
        return addToken(__strand, toolName, token, tokenManager);
    }

    /**
     * An InsufficientScopeError when the token lacks one of the scopes the tool needs.
     */
    public static Object validateToolScope(Strand __strand, MapValueImpl scopesInToken, BString toolName,
                                           Object scopes, BString agentId) {
        // The required scopes come from the raw config value; when the token has no scopes map,
        // every required scope counts as missing. With "read write" required and only read in the
        // token, the error names [write].
        List<String> missing = new ArrayList<>();
        for (Object required : utils.toList(__strand, getRequiredScope(__strand, scopes))) {
            if (scopesInToken == null || !scopesInToken.containsKey(required)) {
                missing.add(((BString) required).getValue());
            }
        }
        // Nil means every required scope is present, including when none are required.
        if (missing.isEmpty()) {
            return null;
        }
        return utils.createError(InsufficientScopeError.get(), "The agent '" + agentId.getValue()
                + "' lacks the scope(s) " + missing + " that the tool '" + toolName.getValue() + "' requires", null);
    }

    /**
     * The scopes a tool needs as a list (a space-separated string is split; nil is none).
     */
    public static ArrayValue getRequiredScope(Strand __strand, Object scopes) {
        // Built from the same splitting as the authorize form, so a string and an array of the
        // same scopes give the same list.
        List<Object> list = new ArrayList<>();
        for (String scope : strings(__strand, scopes)) {
            list.add(StringUtils.fromString(scope));
        }
        return utils.newArray(StringArray.arrayType, list);
    }

    /**
     * Default clockSkew of a TokenCache: a token counts as expired this many seconds early.
     */
    public static Object $TokenCache_TokenCache_init_clockSkew(Strand __strand, MapValueImpl token) {
        // A new decimal of 10 is made on each call.
        return new DecimalValue(DEFAULT_CLOCK_SKEW);
    }

    /**
     * The $init$ default delegates here, so both defaults give the same skew.
     */
    public static Object $TokenCache_$init$_clockSkew(Strand __strand, MapValueImpl token) {
        return $TokenCache_TokenCache_init_clockSkew(__strand, token);
    }

    /**
     * An HTTP client for the identity server's OAuth2 endpoints, with the auth config's TLS
     * settings.
     */
    static Object identityClient(Strand __strand, String baseUrl, Object secureSocket) {
        // Only secureSocket is set; every other client setting keeps the ClientConfiguration
        // defaults.
        MapValueImpl config = (MapValueImpl) new $ClientConfiguration(ClientConfiguration.get())
                .instantiate(new BMapInitialValueEntry[]{
                        new MappingInitialValueEntry.KeyValueEntry(SecureSocketKey.value, secureSocket)});
        $Client client = new $Client(Client.get());
        // One trailing slash is trimmed so that a base of "x/" becomes "x/oauth2/" rather than
        // "x//oauth2/".
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        // An init error is returned in place of the client, and getToolScopes wraps it in a
        // TokenAcquisitionError.
        Object init = client.call(__strand, "$init$", new Object[]{StringUtils.fromString(base + OAUTH2), config});
        return init instanceof BError ? init : client;
    }

    /**
     * POSTs to an endpoint and gives the JSON answer; a status other than 2xx is an error that
     * carries the server's error description.
     */
    private static Object post(Strand __strand, BObject httpclient, String endpoint, MapValueImpl body,
                               BString mediaType) {
        Object response;
        // An error value thrown by the call is handled like a returned error.
        try {
            response = httpclient.call(__strand, "post", new Object[]{StringUtils.fromString(endpoint), body,
                    null, mediaType, null});
        } catch (ErrorValue e) {
            response = e;
        }
        if (response instanceof BError) {
            return response;
        }
        BObject received = (BObject) response;
        // Any status outside 200 to 299 is an error: 401 / 100 is 4, while 204 / 100 is 2 and
        // passes.
        long status = TypeChecker.anyToInt(received.get(StringUtils.fromString("statusCode")));
        // The JSON payload is read before the status check so an error answer's error_description
        // can go into the message.
        Object json = received.call(__strand, "getJsonPayload", new Object[0]);
        if (status / 100 != 2) {
            Object description = json instanceof MapValueImpl
                    ? ((MapValueImpl) json).get(StringUtils.fromString("error_description")) : null;
            // Without an error_description the text payload is shown instead.
            String reason = description != null ? utils.display(description)
                    : utils.display(received.call(__strand, "getTextPayload", new Object[0]));
            return utils.createError("The identity server answered " + status + " to " + endpoint + ": " + reason);
        }
        // A 2xx answer must still be a JSON object, since every caller reads fields from it.
        if (!(json instanceof MapValueImpl)) {
            return utils.createError("The identity server's answer to " + endpoint + " is not a JSON object");
        }
        return json;
    }

    /**
     * A map of strings, used for the urlencoded forms.
     */
    private static MapValueImpl form() {
        return new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_STRING, false));
    }

    private static List<String> strings(Strand __strand, Object value) {
        List<String> list = new ArrayList<>();
        if (value instanceof BString) {
            // The string is trimmed and split on runs of whitespace, so "  a  b " gives ["a",
            // "b"]; an empty string leaves one empty part, which is skipped.
            for (String part : ((BString) value).getValue().trim().split("\\s+")) {
                if (!part.isEmpty()) {
                    list.add(part);
                }
            }
        } else if (value instanceof ArrayValue) {
            // Array items become their display strings; any other value, nil included, gives an
            // empty list.
            for (Object item : utils.toList(__strand, (ArrayValue) value)) {
                list.add(utils.display(item));
            }
        }
        return list;
    }

    /**
     * The message names the tool, the server and the cause's message, and the cause is kept on the
     * error.
     */
    private static BError acquisitionError(BString toolName, BString baseUrl, BError cause) {
        return utils.createError(TokenAcquisitionError.get(), "Failed to get an access token for the tool '"
                + toolName.getValue() + "' from " + baseUrl.getValue() + ": " + utils.errorMessage(cause), cause);
    }
}
