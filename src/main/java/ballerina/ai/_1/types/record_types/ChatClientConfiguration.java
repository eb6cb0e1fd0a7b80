/*
 * Defines the ChatClientConfiguration record type, which gathers HTTP client settings: socket
 * security, protocol version and per-version settings, timeout, redirects, pooling, caching,
 * compression, auth, circuit breaking, retries, cookies, response limits, proxy, validation,
 * socket options and lax data binding. Many field types come from the http module's type_ref_types
 * and from union types in the constants package, each built by its own get(). On first use, get()
 * takes the global TypeInitializer lock, fills the fields and a default for every field, and sets
 * no rest-field type. It then hands loadAnnotations to TypeInitializer, which applies annotation
 * data and sets initialized.
 */
package ballerina.ai._1.types.record_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.CookieConfigOrNullUnion;
import ballerina.ai.constants.union_types.RetryConfigOrNullUnion;
import ballerina.ai.constants.union_types.PoolConfigOrNullUnion;
import ballerina.ai.constants.union_types.ProxyConfigOrNullUnion;
import ballerina.ai.constants.union_types.HttpVersion;
import ballerina.ai.constants.union_types.FollowRedirectsOrNullUnion;
import ballerina.ai.constants.union_types.ClientSecureSocketOrNull;
import ballerina.ai.constants.union_types.CircuitBreakerConfigOrNull;
import ballerina.ai.constants.union_types.HttpAuthConfigType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai._1.identifiers.global_vars.ChatClientConfigResponseLimitsDefault;
import ballerina.ai._1.identifiers.global_vars.ChatClientConfigCookieConfigDefault;
import ballerina.ai._1.identifiers.global_vars.ChatClientConfigCacheDefault;
import ballerina.ai._1.identifiers.global_vars.ChatClientConfigRetryConfigDefault;
import ballerina.ai._1.identifiers.global_vars.ChatClientConfigAuthDefault;
import ballerina.ai._1.identifiers.global_vars.ChatClientConfigPoolConfigDefault;
import ballerina.ai._1.identifiers.global_vars.ChatClientConfigForwardedDefault;
import ballerina.ai._1.identifiers.global_vars.ChatClientConfigTimeoutDefault;
import ballerina.ai._1.identifiers.global_vars.ChatClientConfigLaxDataBindingDefault;
import ballerina.ai._1.identifiers.global_vars.ChatClientConfigSocketConfigDefault;
import ballerina.ai._1.identifiers.global_vars.ChatClientConfigProxyDefault;
import ballerina.ai._1.identifiers.global_vars.ChatClientConfigHttpVersionDefault;
import ballerina.ai._1.identifiers.global_vars.ChatClientConfigFollowRedirectsDefault;
import ballerina.ai._1.identifiers.global_vars.ChatClientConfigSecureSocketDefault;
import ballerina.ai._1.identifiers.global_vars.ChatClientConfigCircuitBreakerDefault;
import ballerina.ai._1.identifiers.global_vars.ChatClientConfigHttp2SettingsDefault;
import ballerina.ai._1.identifiers.global_vars.ChatClientConfigCompressionDefault;
import ballerina.ai._1.identifiers.global_vars.ChatClientConfigValidationDefault;
import ballerina.ai._1.identifiers.global_vars.ChatClientConfigHttp1SettingsDefault;
import ballerina.http._2.constants.type_ref_types.CacheConfig;
import ballerina.http._2.constants.type_ref_types.ClientHttp1Settings;
import ballerina.http._2.constants.type_ref_types.ClientHttp2Settings;
import ballerina.http._2.constants.type_ref_types.ClientSocketConfig;
import ballerina.http._2.constants.type_ref_types.Compression;
import ballerina.http._2.constants.type_ref_types.ResponseLimitConfigs;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ChatClientConfiguration {

  private ChatClientConfiguration() {}

  /**
   * Read without the lock by get()'s fast path, hence volatile; initialized is written only by
   * loadAnnotations, so the type is not counted as ready until annotations are processed.
   */
  private static volatile boolean initialized = false;
  private static volatile boolean initializing = false
  ;
  /**
   * Run through TypeInitializer.loadTypeAnnotations from get(); the flags change only after
   * processAnnotations returns, so if that call throws, both keep their build-time values.
   */
  public static void loadAnnotations(){
    AnnotationUtils.processAnnotations($annotation_data.annotationData,type);
    initialized = true;
    initializing = false;
  }

  /**
   * Created when the class loads; code reading type directly, rather than through get(), may see
   * it before setFields has been called on it.
   */
  public static final BRecordType type = new BRecordType("ChatClientConfiguration",
    "ChatClientConfiguration",
    AiModule.aiModule,
    1,
    true,
    0
  );

  public static BRecordType get(){
    if (initialized) {
      return type;
    } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
      // Needed because the nested get() calls in addFields run while this build holds the lock; if
      // one reaches this class again on the same thread, it gets the partly built type rather than
      // starting a second build.
      return type;
    }
    // fields are filled in lazily, once, under the global type lock
    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
    try {
      // Another thread may have completed the build while this one waited on the lock.
      if(initialized){
        return type;
      }
      initializing = true;
      BRecordType t = type;
      // LinkedHashMap keeps fields in insertion order, so the type lists them in the order
      // addFields puts them.
      LinkedHashMap fields = new LinkedHashMap<>();
      addFields(fields);
      t.setFields(fields);
      LinkedHashMap defaultValues = new LinkedHashMap<>();
      addDefaultValues(defaultValues);
      // Defaults are installed after fields; every key in the default map names a field put by
      // addFields.
      t.setDefaultValues(defaultValues);
      // null means no type is given for fields beyond the nineteen declared.
      t.restFieldType = null;
      TypeInitializer.loadTypeAnnotations(ChatClientConfiguration::loadAnnotations);
    } finally {
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    }
    return type;
  }

  private static void addFields(LinkedHashMap fields){
    // All nineteen fields share one flag value, and every one has a default in addDefaultValues;
    // several types here are nil-including unions, so null is a permitted value for those
    // settings.
    fields.put("secureSocket",new BField(ClientSecureSocketOrNull.get(),"secureSocket",
      274877906945L
    ));
    fields.put("httpVersion",new BField(HttpVersion.get(),"httpVersion",
      274877906945L
    ));
    // ClientHttp1Settings.get() and the other http type_ref_types getters each trigger their own
    // lazy build on this thread while the global lock is held.
    fields.put("http1Settings",new BField(ClientHttp1Settings.get(),"http1Settings",
      274877906945L
    ));
    fields.put("http2Settings",new BField(ClientHttp2Settings.get(),"http2Settings",
      274877906945L
    ));
    // timeout is typed decimal rather than float.
    fields.put("timeout",new BField(PredefinedTypes.TYPE_DECIMAL,"timeout",
      274877906945L
    ));
    fields.put("forwarded",new BField(PredefinedTypes.TYPE_STRING,"forwarded",
      274877906945L
    ));
    fields.put("followRedirects",new BField(FollowRedirectsOrNullUnion.get(),"followRedirects",
      274877906945L
    ));
    fields.put("poolConfig",new BField(PoolConfigOrNullUnion.get(),"poolConfig",
      274877906945L
    ));
    fields.put("cache",new BField(CacheConfig.get(),"cache",
      274877906945L
    ));
    fields.put("compression",new BField(Compression.get(),"compression",
      274877906945L
    ));
    // auth takes the HttpAuthConfigType union built in the constants package.
    fields.put("auth",new BField(HttpAuthConfigType.get(),"auth",
      274877906945L
    ));
    fields.put("circuitBreaker",new BField(CircuitBreakerConfigOrNull.get(),"circuitBreaker",
      274877906945L
    ));
    fields.put("retryConfig",new BField(RetryConfigOrNullUnion.get(),"retryConfig",
      274877906945L
    ));
    fields.put("cookieConfig",new BField(CookieConfigOrNullUnion.get(),"cookieConfig",
      274877906945L
    ));
    fields.put("responseLimits",new BField(ResponseLimitConfigs.get(),"responseLimits",
      274877906945L
    ));
    fields.put("proxy",new BField(ProxyConfigOrNullUnion.get(),"proxy",
      274877906945L
    ));
    fields.put("validation",new BField(PredefinedTypes.TYPE_BOOLEAN,"validation",
      274877906945L
    ));
    fields.put("socketConfig",new BField(ClientSocketConfig.get(),"socketConfig",
      274877906945L
    ));
    fields.put("laxDataBinding",new BField(PredefinedTypes.TYPE_BOOLEAN,"laxDataBinding",
      274877906945L
    ));

  }

  /**
   * Each entry maps a field name to a function value from a global_vars class; the keys follow a
   * different order from addFields, and each of the nineteen field names appears once.
   */
  private static void addDefaultValues(LinkedHashMap defaultValues){
    // Some holders expose their function as functionValue and others under a field-specific name
    // such as chatClientConfigCacheFunction; both kinds are put into the map the same way.
    defaultValues.put("responseLimits",ChatClientConfigResponseLimitsDefault.functionValue);
    defaultValues.put("cookieConfig",ChatClientConfigCookieConfigDefault.chatClientConfigCookieConfigFunction);
    defaultValues.put("cache",ChatClientConfigCacheDefault.chatClientConfigCacheFunction);
    defaultValues.put("retryConfig",ChatClientConfigRetryConfigDefault.functionValue);
    defaultValues.put("auth",ChatClientConfigAuthDefault.chatClientConfigAuthFunction);
    defaultValues.put("poolConfig",ChatClientConfigPoolConfigDefault.functionValue);
    defaultValues.put("forwarded",ChatClientConfigForwardedDefault.chatClientConfigForwardedFunction);
    defaultValues.put("timeout",ChatClientConfigTimeoutDefault.functionValue);
    defaultValues.put("laxDataBinding",ChatClientConfigLaxDataBindingDefault.functionValue);
    defaultValues.put("socketConfig",ChatClientConfigSocketConfigDefault.functionValue);
    defaultValues.put("proxy",ChatClientConfigProxyDefault.functionValue);
    defaultValues.put("httpVersion",ChatClientConfigHttpVersionDefault.functionValue);
    defaultValues.put("followRedirects",ChatClientConfigFollowRedirectsDefault.chatClientConfigFollowRedirectsFunction);
    defaultValues.put("secureSocket",ChatClientConfigSecureSocketDefault.functionValue);
    defaultValues.put("circuitBreaker",ChatClientConfigCircuitBreakerDefault.chatClientConfigCircuitBreakerFunction);
    defaultValues.put("http2Settings",ChatClientConfigHttp2SettingsDefault.chatClientConfigHttp2SettingsFunction);
    defaultValues.put("compression",ChatClientConfigCompressionDefault.chatClientConfigCompressionFunction);
    defaultValues.put("validation",ChatClientConfigValidationDefault.functionValue);
    defaultValues.put("http1Settings",ChatClientConfigHttp1SettingsDefault.chatClientConfigHttp1SettingsFunction);
  }
}
