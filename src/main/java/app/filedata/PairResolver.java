package app.filedata;

import rf.b_2;

public interface PairResolver
{
	b_2 pairWith(String from, String to);
}
