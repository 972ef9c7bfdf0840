welnorentest_hello <- function() "hello"
