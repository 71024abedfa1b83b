/*
 * A Member whose one method takes a type, a type list, a source type and a keyed option pair, and
 * returns a TypedCallBuilder.
 */
package ui.builder;

import java.util.List;

import model.Element;
import model.Member;
import tuples.Pair2;
import types.TypeRef;

public interface TypedCallBuilder extends Member {

    TypedCallBuilder withSignature(
            TypeRef type,
            List<TypeRef> typeList,
            TypeRef source,
            Pair2<
                    Element.Key<?>, ?> option
    );
}
