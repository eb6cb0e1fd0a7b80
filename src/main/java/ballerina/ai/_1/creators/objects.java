/*
 * Builds Ballerina object values by name: a caller passes an object name, the strand to run on and
 * the constructor arguments, and gets back an initialised BObject. The public entry forwards to a
 * single switch that picks a value class and its type descriptor for the name, creates the
 * instance, then runs its "$init$" method on the given strand with the same arguments. An error
 * returned by "$init$" is thrown instead of the half-built object being returned, and a name with
 * no case raises an error value. No state is kept between calls, so the order of calls does not
 * matter.
 */
package ballerina.ai._1.creators;

import ballerina.ai._1.types.object_types.RawTemplateObjectType;
import ballerina.ai._1.types.object_types.RawTemplatePromptType1;
import ballerina.ai._1.types.object_types.RawTemplatePromptType2;
import ballerina.ai._1.types.object_types.ReadonlyRawTemplatePromptType;
import ballerina.ai._1.types.object_types.Agent;
import ballerina.ai._1.types.object_types.ChatClient;
import ballerina.ai._1.types.object_types.Context;
import ballerina.ai._1.types.object_types.Executor;
import ballerina.ai._1.types.object_types.FunctionCallAgent;
import ballerina.ai._1.types.object_types.GenericRecursiveChunker;
import ballerina.ai._1.types.object_types.HtmlChunker;
import ballerina.ai._1.types.object_types.HttpServiceToolKit;
import ballerina.ai._1.types.object_types.InMemoryShortTermMemoryStore;
import ballerina.ai._1.types.object_types.InMemoryVectorStore;
import ballerina.ai._1.types.object_types.Listener;
import ballerina.ai._1.types.object_types.MarkdownChunker;
import ballerina.ai._1.types.object_types.McpToolKit;
import ballerina.ai._1.types.object_types.MessageWindowChatMemory;
import ballerina.ai._1.types.object_types.OpenApiSpecVisitor;
import ballerina.ai._1.types.object_types.ShortTermMemory;
import ballerina.ai._1.types.object_types.TextDataLoader;
import ballerina.ai._1.types.object_types.TokenCache;
import ballerina.ai._1.types.object_types.ToolStore;
import ballerina.ai._1.types.object_types.VectorKnowledgeBase;
import ballerina.ai._1.types.object_types.VectorRetriever;
import ballerina.ai._1.types.object_types.Wso2EmbeddingProvider;
import ballerina.ai._1.types.object_types.Wso2ModelProvider;
import ballerina.ai.values.StringTemplateValue;
import ballerina.ai.values.RawTemplatePrompt;
import ballerina.ai.values.ReadonlyRawTemplatePrompt;
import ballerina.ai._1.values.$Agent;
import ballerina.ai.values.$ChatClient;
import ballerina.ai.values.$Context;
import ballerina.ai._1.values.$Executor;
import ballerina.ai._1.values.$FunctionCallAgent;
import ballerina.ai._1.values.$GenericRecursiveChunker;
import ballerina.ai.values.$HtmlChunker;
import ballerina.ai._1.values.$HttpServiceToolKit;
import ballerina.ai._1.values.$InMemoryShortTermMemoryStore;
import ballerina.ai._1.values.$InMemoryVectorStore;
import ballerina.ai.values.$Listener;
import ballerina.ai.values.$MarkdownChunker;
import ballerina.ai._1.values.$McpToolKit;
import ballerina.ai._1.values.$MessageWindowChatMemory;
import ballerina.ai._1.values.$OpenApiSpecVisitor;
import ballerina.ai.values.$ShortTermMemory;
import ballerina.ai.values.$TextDataLoader;
import ballerina.ai._1.values.$TokenCache;
import ballerina.ai._1.values.$ToolStore;
import ballerina.ai._1.values.$VectorKnowledgeBase;
import ballerina.ai.values.$VectorRetriever;
import ballerina.ai._1.values.$Wso2EmbeddingProvider;
import ballerina.ai._1.values.$Wso2ModelProvider;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * Holds only static factory methods and no fields. Every case in the switch follows the same
 * sequence: construct, initialise, check, return. A new object type is added by copying one case
 * block and changing its name, value class and type descriptor.
 */
public class objects {
    /**
     * Public entry point that adds nothing of its own. It forwards the name, strand and arguments
     * unchanged, so all behaviour, including the errors thrown, comes from createObjectValue0.
     */
    public static BObject createObjectValue(String objectName, Strand strand, Object[] args) {
        return createObjectValue0(objectName, strand, args);
    }

    /**
     * Matches objectName exactly and case-sensitively against the known names, so "Agent" builds
     * an agent while "agent" falls through to the error at the end. The args array is handed to
     * "$init$" as is and is not checked here. Its length and element types must fit what the
     * chosen object's initialiser expects. A null objectName makes the string switch throw
     * NullPointerException before any case is tried.
     */
    public static BObject createObjectValue0(String objectName, Strand strand, Object[] args) {
        switch (objectName) {
            // Anonymous and raw-template names are matched by their full internal spelling,
            // including the dollar signs and numeric suffix, so callers must pass the exact
            // string.
            case "$anonType$_6": {
                // The instance is created with its type descriptor first and is only usable after
                // "$init$" below has run on it.
                BObject object = new StringTemplateValue(RawTemplateObjectType.get());
                // Runs the object's initialiser on the caller's strand with the caller's
                // arguments. A successful run returns a non-error value, which is ignored.
                Object result = object.call(strand, "$init$", args);
                // An initialiser reports failure by returning a BError rather than throwing, so
                // this check turns it into a thrown error. Without it, a caller would receive an
                // object whose initialisation failed.
                if (result instanceof BError) {
                    throw (BError) result;
                }
                // Returned only after "$init$" succeeded. For "$anonType$_6" the caller gets the
                // StringTemplateValue built with RawTemplateObjectType.
                return object;
            }
            // Each named case below repeats the same pattern. For "VectorRetriever", a
            // $VectorRetriever is built with VectorRetriever.get() and initialised with args.
            case "VectorRetriever": {
                BObject object = new $VectorRetriever(VectorRetriever.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "Context": {
                BObject object = new $Context(Context.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "OpenApiSpecVisitor": {
                BObject object = new $OpenApiSpecVisitor(OpenApiSpecVisitor.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "Wso2ModelProvider": {
                BObject object = new $Wso2ModelProvider(Wso2ModelProvider.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "VectorKnowledgeBase": {
                BObject object = new $VectorKnowledgeBase(VectorKnowledgeBase.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "Wso2EmbeddingProvider": {
                BObject object = new $Wso2EmbeddingProvider(Wso2EmbeddingProvider.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "InMemoryVectorStore": {
                BObject object = new $InMemoryVectorStore(InMemoryVectorStore.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            // Value classes are imported from two packages, ballerina.ai.values (as for
            // $ChatClient here) and ballerina.ai._1.values. A new case must import its class from
            // the package that holds it.
            case "ChatClient": {
                BObject object = new $ChatClient(ChatClient.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "TextDataLoader": {
                BObject object = new $TextDataLoader(TextDataLoader.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "Agent": {
                BObject object = new $Agent(Agent.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "FunctionCallAgent": {
                BObject object = new $FunctionCallAgent(FunctionCallAgent.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "HtmlChunker": {
                BObject object = new $HtmlChunker(HtmlChunker.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            // This value class is written with its full package name because the import list has
            // no Prompt import. It pairs with RawTemplatePromptType1, while the next case pairs
            // RawTemplatePromptType2 with RawTemplatePrompt.
            case "$rawTemplate$Prompt$_1": {
                BObject object = new ballerina.ai._1.values.Prompt(RawTemplatePromptType1.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "$rawTemplate$Prompt$_2": {
                BObject object = new RawTemplatePrompt(RawTemplatePromptType2.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "InMemoryShortTermMemoryStore": {
                BObject object = new $InMemoryShortTermMemoryStore(InMemoryShortTermMemoryStore.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "ShortTermMemory": {
                BObject object = new $ShortTermMemory(ShortTermMemory.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "MarkdownChunker": {
                BObject object = new $MarkdownChunker(MarkdownChunker.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "MessageWindowChatMemory": {
                BObject object = new $MessageWindowChatMemory(MessageWindowChatMemory.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "GenericRecursiveChunker": {
                BObject object = new $GenericRecursiveChunker(GenericRecursiveChunker.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "Listener": {
                BObject object = new $Listener(Listener.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "ToolStore": {
                BObject object = new $ToolStore(ToolStore.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "McpToolKit": {
                BObject object = new $McpToolKit(McpToolKit.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "HttpServiceToolKit": {
                BObject object = new $HttpServiceToolKit(HttpServiceToolKit.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            // The name contains parentheses, a colon, an ampersand and spaces, and must still
            // match exactly. It builds a ReadonlyRawTemplatePrompt with the
            // ReadonlyRawTemplatePromptType descriptor.
            case "$rawTemplate$(ballerina/ai:1:Prompt & readonly)$_0": {
                BObject object = new ReadonlyRawTemplatePrompt(ReadonlyRawTemplatePromptType.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            case "TokenCache": {
                BObject object = new $TokenCache(TokenCache.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
            // Last known name. A name added later needs its own case inside the switch; no case
            // falls through, since every one ends in a return or a throw.
            case "Executor": {
                BObject object = new $Executor(Executor.get());
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    throw (BError) result;
                }
                return object;
            }
        }
        // Reached only when no case matched, so nothing has been created or initialised at this
        // point. For example, objectName "Foo" gives an error whose message is "No such object:
        // Foo".
        throw new ErrorValue(StringUtils.fromString("No such object: " + objectName));
    }
}
