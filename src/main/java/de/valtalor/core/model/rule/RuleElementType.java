package de.valtalor.core.model.rule;

public interface RuleElementType {
    int getCode();
}
