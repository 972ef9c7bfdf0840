# R class of the "smooth" plugin: <plugin id>_class, made with the input layer (an sp object).
smooth_class <- R6::R6Class("smooth_class", public = list(
  input = NULL, field = NULL, radius = NULL, output = NULL, mean = NULL,
  initialize = function(input) {
    self$input <- input
  },
  perform = function() {
    z <- self$input@data[[self$field]]
    near <- sp::spDists(self$input) <= self$radius
    output <- self$input
    output@data[[paste0(self$field, "_smooth")]] <- apply(near, 1, function(k) mean(z[k], na.rm = TRUE))
    self$output <- output
    self$mean <- mean(z, na.rm = TRUE)
  }))
